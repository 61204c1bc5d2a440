/*
 * Restyles the live-play tabs through the activity whenever a tab is selected; reselecting the
 * current tab does nothing.
 */
package com.peldavia.yuanda.ui.activity;

import com.flyco.tablayout.listener.OnTabSelectListener;

class TabSelectListener implements OnTabSelectListener {
    final LivePlayActivity activity;

    TabSelectListener(LivePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelect(int position) {
        activity.updateTabStyles(position);
    }

    @Override
    public void onTabReselect(int position) {
    }
}
