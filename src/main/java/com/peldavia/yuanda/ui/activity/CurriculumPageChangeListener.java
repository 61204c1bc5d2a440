/*
 * Passes the newly selected page index to whichever of the two player activities built this
 * listener.
 */
package com.peldavia.yuanda.ui.activity;

import androidx.viewpager.widget.ViewPager;

/** A page swiped to restyles its tab's title. */
class CurriculumPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    CurriculumVideoPlaying playing;
    CurriculumVideoPlayingNew playingNew;

    CurriculumPageChangeListener(CurriculumVideoPlaying playing) {
        this.playing = playing;
    }

    CurriculumPageChangeListener(CurriculumVideoPlayingNew playingNew) {
        this.playingNew = playingNew;
    }

    @Override
    public void onPageSelected(int position) {
        // The two activities name the restyling differently, updateSubTitleStyle or highlightTab,
        // and both are given the new page index.
        if (playing != null) playing.updateSubTitleStyle(position);
        else playingNew.highlightTab(position);
    }
}
