// Stand-in for the Polyv demo's PolyvErrorMessageUtils (not served): the text shown for a downloader error.
package com.easefun.polyvsdk.player.util;

import com.easefun.polyvsdk.PolyvDownloaderErrorReason.ErrorType;

public class PolyvErrorMessageUtils {
    public static String getDownloaderErrorMessage(ErrorType type, int fileType) {
        String what = fileType == 0 ? "视频" : "文件";
        return type == ErrorType.VIDEO_INFO_FAIL ? "获取" + what + "信息失败" : what + "下载失败，请检查网络后重试";
    }
}
