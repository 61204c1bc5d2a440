/*
 * Maps the checked speed button's id to a speed with ShowMoreView.speedOf and applies it to the
 * lesson player each time the checked button changes.
 */
package com.peldavia.yuanda.ui.activity;

import android.widget.RadioGroup;

import com.peldavia.yuanda.video.ShowMoreView;

class LessonPlaySpeedListener implements ShowMoreView.OnSpeedCheckedChangedListener {
    final LessonPlayVideoActivity activity;

    LessonPlaySpeedListener(LessonPlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSpeedChanged(RadioGroup group, int checkedId) {
        activity.aliPlayVideo.changeSpeed(ShowMoreView.speedOf(checkedId));
    }
}
