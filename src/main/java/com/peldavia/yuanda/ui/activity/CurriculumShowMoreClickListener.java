/*
 * Opens CurriculumVideoPlaying's more-settings panel when the player reports a show-more click.
 */
package com.peldavia.yuanda.ui.activity;

import com.peldavia.yuanda.video.AliyunVodPlayerView;

class CurriculumShowMoreClickListener implements AliyunVodPlayerView.OnShowMoreClickListener {
    final CurriculumVideoPlaying activity;

    CurriculumShowMoreClickListener(CurriculumVideoPlaying activity) {
        this.activity = activity;
    }

    @Override
    public void showMore() {
        activity.showMoreSettings();
    }
}
