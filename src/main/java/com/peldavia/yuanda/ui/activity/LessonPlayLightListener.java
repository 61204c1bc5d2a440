/*
 * Brightness slider handler for the lesson player's ShowMoreView; only progress changes act, and
 * touch start and end do nothing.
 */
package com.peldavia.yuanda.ui.activity;

import android.widget.SeekBar;

import com.peldavia.yuanda.video.ShowMoreView;

/** Sets the window's and the player's brightness to the slider value. */
class LessonPlayLightListener implements ShowMoreView.SeekBarListener {
    final LessonPlayVideoActivity activity;

    LessonPlayLightListener(LessonPlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.setWindowBrightness(progress);
        // The window changes even while aliPlayVideo is null; only the player call waits for a
        // player.
        if (activity.aliPlayVideo != null) activity.aliPlayVideo.setScreenBrightness(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
