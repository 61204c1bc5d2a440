/*
 * Asks CurriculumVideoPlayingNew to show its more-settings dialog when the player reports a
 * show-more click.
 */
package com.peldavia.yuanda.ui.activity;

import com.peldavia.yuanda.video.AliyunVodPlayerView;

class CurriculumShowMoreListener implements AliyunVodPlayerView.OnShowMoreClickListener {
    final CurriculumVideoPlayingNew activity;

    CurriculumShowMoreListener(CurriculumVideoPlayingNew activity) {
        this.activity = activity;
    }

    @Override
    public void showMore() {
        activity.showMoreDialog();
    }
}
