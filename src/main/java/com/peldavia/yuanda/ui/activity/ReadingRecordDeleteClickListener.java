/*
 * Debounced click forwarder for a ReadingRecordActivity control. Each accepted tap is handed
 * unchanged to the activity's onViewClicked.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReadingRecordDeleteClickListener extends DebouncingOnClickListener {
    final ReadingRecordActivity_ViewBinding binding;
    final ReadingRecordActivity activity;

    ReadingRecordDeleteClickListener(ReadingRecordActivity_ViewBinding binding, ReadingRecordActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The activity does the real work; this class only filters out quick repeat taps before
        // forwarding.
        activity.onViewClicked(view);
    }
}
