/*
 * Passes the brightness seek bar's progress to the curriculum video activity. The activity sets it
 * on its window and, when a player view exists, on the player too. Touch start and stop do
 * nothing.
 */
package com.peldavia.yuanda.ui.activity;

import android.widget.SeekBar;

import com.peldavia.yuanda.video.AliyunVodPlayerView;
import com.peldavia.yuanda.video.ShowMoreView;

class CurriculumBrightnessListener implements ShowMoreView.SeekBarListener {
    final CurriculumVideoPlayingNew activity;

    CurriculumBrightnessListener(CurriculumVideoPlayingNew activity) {
        this.activity = activity;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.setWindowBrightness(progress);
        AliyunVodPlayerView playerView = activity.playerView;
        // The player view can still be null, and then only the window brightness changes.
        if (playerView != null) {
            playerView.setScreenBrightness(progress);
        }
    }
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
