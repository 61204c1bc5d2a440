/*
 * Turns the checked speed radio id into a playback speed through ShowMoreView.speedOf and applies
 * it to CurriculumVideoPlaying's player.
 */
package com.peldavia.yuanda.ui.activity;

import android.widget.RadioGroup;

import com.peldavia.yuanda.video.ShowMoreView;

class CurriculumSpeedChangedListener implements ShowMoreView.OnSpeedCheckedChangedListener {
    final CurriculumVideoPlaying activity;

    CurriculumSpeedChangedListener(CurriculumVideoPlaying activity) {
        this.activity = activity;
    }

    @Override
    public void onSpeedChanged(RadioGroup group, int checkedId) {
        // Only checkedId decides the speed; the group argument is not used.
        activity.playerView.changeSpeed(ShowMoreView.speedOf(checkedId));
    }
}
