/*
 * Volume slider handler for the lesson player; only progress changes act.
 */
package com.peldavia.yuanda.ui.activity;

import android.widget.SeekBar;

import com.peldavia.yuanda.video.ShowMoreView;

class LessonPlayVoiceListener implements ShowMoreView.VolumeSeekListener {
    final LessonPlayVideoActivity activity;

    LessonPlayVoiceListener(LessonPlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is scaled by 1/100, so a slider at 50 sets volume 0.5 and one at 100 sets 1.0.
        activity.aliPlayVideo.setCurrentVolume(progress / 100f);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
