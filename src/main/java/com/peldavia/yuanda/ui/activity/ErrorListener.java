/*
 * Any player error only shows a toast saying the video failed to play; playback is neither retried
 * nor stopped here.
 */
package com.peldavia.yuanda.ui.activity;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.peldavia.yuanda.utils.ToastUtils;

class ErrorListener implements IPlayer.OnErrorListener {
    final MyVideoPlayActivity activity;

    ErrorListener(MyVideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ErrorInfo info) {
        ToastUtils.show("视频播放失败");
    }
}
