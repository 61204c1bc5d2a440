/*
 * Debounced click handler, built on Butter Knife's DebouncingOnClickListener, that hands the
 * clicked view to LiveListActivity.onViewClicked.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LiveListBackClickListener extends DebouncingOnClickListener {
    /**
     * Stored with the activity but never read in doClick.
     */
    final LiveListActivity_ViewBinding binding;

    final LiveListActivity activity;

    LiveListBackClickListener(LiveListActivity_ViewBinding binding, LiveListActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
