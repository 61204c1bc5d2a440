/*
 * Back handler for the player view in LivePlayActivity that finishes the activity and does nothing
 * else.
 */
package com.peldavia.yuanda.ui.activity;

import com.peldavia.yuanda.video.AliyunVodPlayerView;

class PlaybackBackClickListener implements AliyunVodPlayerView.OnBackClickListener {
    final LivePlayActivity activity;

    PlaybackBackClickListener(LivePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        activity.finish();
    }
}
