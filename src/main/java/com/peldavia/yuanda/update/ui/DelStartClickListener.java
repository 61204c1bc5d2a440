/*
 * Forwards each debounced click it receives to DownloadVideoActivity.onViewClick, passing the
 * clicked view through so the activity can tell which control fired.
 */
package com.peldavia.yuanda.update.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DelStartClickListener extends DebouncingOnClickListener {
    final DownloadVideoActivity_ViewBinding binding;
    final DownloadVideoActivity activity;

    DelStartClickListener(DownloadVideoActivity_ViewBinding binding, DownloadVideoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClick(view);
    }
}
