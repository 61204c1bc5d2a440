/*
 * Turns moves of the volume seek bar in the player's more-options view into the player's volume.
 * Each progress change is applied at once, and the touch callbacks do nothing.
 */
package com.peldavia.yuanda.ui.activity;

import android.widget.SeekBar;

import com.peldavia.yuanda.video.ShowMoreView;

class VoiceSeekListener implements ShowMoreView.VolumeSeekListener {
    final MyVideoPlayActivity activity;

    VoiceSeekListener(MyVideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The progress is divided by 100 to give a fraction: a progress of 35 becomes 0.35 and 100
        // becomes 1.0. Volume follows every change, whether from the user or not.
        activity.playerView.setCurrentVolume(progress / 100f);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
