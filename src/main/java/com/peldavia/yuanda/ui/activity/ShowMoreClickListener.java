/*
 * Relays the player view's show-more request to the activity, which opens its more-options dialog.
 */
package com.peldavia.yuanda.ui.activity;

import com.peldavia.yuanda.video.AliyunVodPlayerView;

class ShowMoreClickListener implements AliyunVodPlayerView.OnShowMoreClickListener {
    final MyVideoPlayActivity activity;

    ShowMoreClickListener(MyVideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showMore() {
        activity.showMoreDialog();
    }
}
