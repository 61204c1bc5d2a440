/*
 * Passes tab selection from the flyco tab layout to whichever of the two course player screens
 * built this listener, so that screen restyles the chosen tab. Reselecting a tab does nothing.
 */
package com.peldavia.yuanda.ui.activity;

import com.flyco.tablayout.listener.OnTabSelectListener;

/** The selected tab's title is restyled. */
class CurriculumTabSelectListener implements OnTabSelectListener {
    CurriculumVideoPlaying playing;
    CurriculumVideoPlayingNew playingNew;

    CurriculumTabSelectListener(CurriculumVideoPlaying playing) {
        this.playing = playing;
    }

    CurriculumTabSelectListener(CurriculumVideoPlayingNew playingNew) {
        this.playingNew = playingNew;
    }

    @Override
    public void onTabSelect(int position) {
        // The constructor used sets only one field, so playingNew is used only when playing is
        // null.
        if (playing != null) playing.updateSubTitleStyle(position);
        else playingNew.highlightTab(position);
    }

    @Override
    public void onTabReselect(int position) {
    }
}
