package com.peldavia.yuanda.ui.activity;

import com.peldavia.yuanda.video.AliyunVodPlayerView;

/** The replay's back button leaves the page. */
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
