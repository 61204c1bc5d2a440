/*
 * Builds a UMMin card from the title, text, web URL, mini program path and an optional thumbnail,
 * and sends it through Umeng's ShareAction to WeChat. Only success and failure reach the user, as
 * toasts; start and cancel do nothing.
 */
package com.peldavia.yuanda.utils;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

/**
 * Shares a page to WeChat as a mini-program card, with the web page as its fallback.
 */
public class ShareUtils {

    public static void share(Activity activity, String title, String text, String webUrl, String miniProgramPath, String imageUrl) {
        UMMin miniProgram = new UMMin(webUrl);
        miniProgram.setTitle(title);
        miniProgram.setDescription(text);
        miniProgram.setPath(miniProgramPath);
        // With a null imageUrl the card is sent without a thumbnail.
        if (imageUrl != null) miniProgram.setThumb(new UMImage(activity, imageUrl));
        // The listener's toasts run through ToastUtils, so they need no activity of their own.
        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(miniProgram).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                ToastUtils.show("分享成功");
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                ToastUtils.show("分享失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
            }
        }).share();
    }
}
