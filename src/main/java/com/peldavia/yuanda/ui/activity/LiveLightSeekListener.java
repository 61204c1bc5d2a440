/*
 * Passes every ShowMoreView slider value to LivePlayActivity, whether or not the user moved it.
 * Touch start and stop are ignored.
 */
package com.peldavia.yuanda.ui.activity;

import android.widget.SeekBar;

import com.peldavia.yuanda.video.ShowMoreView;

/** Sets the window's and the player's brightness to the slider value. */
class LiveLightSeekListener implements ShowMoreView.SeekBarListener {
    final LivePlayActivity activity;

    LiveLightSeekListener(LivePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.setScreenBrightness(progress);
        // The player may not exist yet, so this call is guarded. The window brightness changes in
        // either case, with the progress passed on unscaled.
        if (activity.player != null) activity.player.setScreenBrightness(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
