/*
 * Connects the player view's show-more callback to LivePlayActivity.showMoreDialog and keeps no
 * state of its own.
 */
package com.peldavia.yuanda.ui.activity;

import com.peldavia.yuanda.video.AliyunVodPlayerView;

class LiveShowMoreClickListener implements AliyunVodPlayerView.OnShowMoreClickListener {
    final LivePlayActivity activity;

    LiveShowMoreClickListener(LivePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showMore() {
        activity.showMoreDialog();
    }
}
