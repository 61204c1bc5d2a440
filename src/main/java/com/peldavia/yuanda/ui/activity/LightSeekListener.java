/*
 * Brightness slider handler for the course player's ShowMoreView; only progress changes act.
 */
package com.peldavia.yuanda.ui.activity;

import android.widget.SeekBar;

import com.peldavia.yuanda.video.ShowMoreView;

/** Sets the window's and the player's brightness to the slider value. */
class LightSeekListener implements ShowMoreView.SeekBarListener {
    final MyVideoPlayActivity activity;

    LightSeekListener(MyVideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.setWindowBrightness(progress);
        // The window changes even before playerView exists; the player is set only once playerView
        // is non-null.
        if (activity.playerView != null) activity.playerView.setScreenBrightness(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
