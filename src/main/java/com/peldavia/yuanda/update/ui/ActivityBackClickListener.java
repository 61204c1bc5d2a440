/*
 * A debounced click listener for the download screen that passes each accepted click, with its
 * view, to the activity's onViewClick. Butter Knife's base class drops repeat clicks that arrive
 * before it re-enables.
 */
package com.peldavia.yuanda.update.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ActivityBackClickListener extends DebouncingOnClickListener {
    final DownloadActivity_ViewBinding binding;
    final DownloadActivity activity;

    ActivityBackClickListener(DownloadActivity_ViewBinding binding, DownloadActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClick(view);
    }
}
