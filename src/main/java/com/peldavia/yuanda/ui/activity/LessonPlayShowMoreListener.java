/*
 * Forwards the lesson player's show-more tap to the activity's showMoreDialog and adds nothing of
 * its own.
 */
package com.peldavia.yuanda.ui.activity;

import com.peldavia.yuanda.video.AliyunVodPlayerView;

class LessonPlayShowMoreListener implements AliyunVodPlayerView.OnShowMoreClickListener {
    final LessonPlayVideoActivity activity;

    LessonPlayShowMoreListener(LessonPlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showMore() {
        activity.showMoreDialog();
    }
}
