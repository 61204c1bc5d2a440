/*
 * Sends debounced clicks to DownloadVideoActivity.onViewClick with the view that was tapped; the
 * shared handler tells controls apart by that view.
 */
package com.peldavia.yuanda.update.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditToggleClickListener extends DebouncingOnClickListener {
    final DownloadVideoActivity_ViewBinding binding;
    final DownloadVideoActivity activity;

    EditToggleClickListener(DownloadVideoActivity_ViewBinding binding, DownloadVideoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClick(view);
    }
}
