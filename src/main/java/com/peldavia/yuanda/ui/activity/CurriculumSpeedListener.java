/*
 * Turns the checked speed radio id into a playback speed through ShowMoreView.speedOf and applies
 * it to CurriculumVideoPlayingNew's player.
 */
package com.peldavia.yuanda.ui.activity;

import android.widget.RadioGroup;

import com.peldavia.yuanda.video.ShowMoreView;

class CurriculumSpeedListener implements ShowMoreView.OnSpeedCheckedChangedListener {
    final CurriculumVideoPlayingNew activity;

    CurriculumSpeedListener(CurriculumVideoPlayingNew activity) {
        this.activity = activity;
    }

    @Override
    public void onSpeedChanged(RadioGroup group, int checkedId) {
        // Only checkedId decides the speed; the group argument is not used.
        activity.playerView.changeSpeed(ShowMoreView.speedOf(checkedId));
    }
}
