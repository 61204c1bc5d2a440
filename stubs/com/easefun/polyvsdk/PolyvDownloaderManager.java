// Stand-in for the Polyv SDK's PolyvDownloaderManager (not served): one PolyvDownloader per vid, bitrate and file type (all files are video mp4s here).
package com.easefun.polyvsdk;

import java.util.HashMap;
import java.util.Map;

public class PolyvDownloaderManager {
    private static final Map<String, PolyvDownloader> downloaders = new HashMap<>();

    public static synchronized PolyvDownloader getPolyvDownloader(String vid, int bitrate, int fileType) {
        return downloaders.computeIfAbsent(vid + "_" + bitrate + "_" + fileType, k -> new PolyvDownloader(vid, bitrate));
    }

    public static synchronized PolyvDownloader clearPolyvDownload(String vid, int bitrate, int fileType) {
        PolyvDownloader removed = downloaders.remove(vid + "_" + bitrate + "_" + fileType);
        return removed != null ? removed : new PolyvDownloader(vid, bitrate);
    }
}
