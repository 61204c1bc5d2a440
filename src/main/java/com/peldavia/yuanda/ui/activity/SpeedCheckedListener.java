/*
 * Like the live-play speed listener, but applies the speed from ShowMoreView.speedOf(checkedId) to
 * the video activity's player view.
 */
package com.peldavia.yuanda.ui.activity;

import android.widget.RadioGroup;

import com.peldavia.yuanda.video.ShowMoreView;

class SpeedCheckedListener implements ShowMoreView.OnSpeedCheckedChangedListener {
    final MyVideoPlayActivity activity;

    SpeedCheckedListener(MyVideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSpeedChanged(RadioGroup group, int checkedId) {
        activity.playerView.changeSpeed(ShowMoreView.speedOf(checkedId));
    }
}
