/*
 * Maps the checked speed radio button to a speed through ShowMoreView.speedOf and applies it to
 * the live-play activity's player.
 */
package com.peldavia.yuanda.ui.activity;

import android.widget.RadioGroup;

import com.peldavia.yuanda.video.ShowMoreView;

class SpeedCheckListener implements ShowMoreView.OnSpeedCheckedChangedListener {
    final LivePlayActivity activity;

    SpeedCheckListener(LivePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSpeedChanged(RadioGroup group, int checkedId) {
        activity.player.changeSpeed(ShowMoreView.speedOf(checkedId));
    }
}
