/*
 * Ties the volume slider of the player's more-options view to the player's volume.
 */
package com.peldavia.yuanda.ui.activity;

import android.widget.SeekBar;

import com.peldavia.yuanda.video.ShowMoreView;

class CurriculumVoiceSeekListener implements ShowMoreView.VolumeSeekListener {
    final CurriculumVideoPlaying activity;

    CurriculumVoiceSeekListener(CurriculumVideoPlaying activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Divides progress by 100, so a progress of 50 sets 0.5f. The fromUser flag is ignored, so
        // changes made in code also set the volume.
        activity.playerView.setCurrentVolume(progress / 100f);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
