/*
 * Mirrors the player's control visibility onto MyVideoPlayActivity's header row.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;

import com.peldavia.yuanda.video.AliyunVodPlayerView;

/** The header follows the player's control bar. */
class ControlViewHideListener implements AliyunVodPlayerView.OnPlayerStateListener {
    final MyVideoPlayActivity activity;

    ControlViewHideListener(MyVideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // Hidden means GONE rather than INVISIBLE, so the header gives up its space while the
        // controls are away.
        activity.llVideoHead.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
