/*
 * Restyles LivePlayActivity's tabs for the newly selected ViewPager index. Scroll offsets and
 * scroll-state changes are ignored.
 */
package com.peldavia.yuanda.ui.activity;

import androidx.viewpager.widget.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final LivePlayActivity activity;

    PageChangeListener(LivePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Runs for swipes and for programmatic page changes alike.
        activity.updateTabStyles(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
