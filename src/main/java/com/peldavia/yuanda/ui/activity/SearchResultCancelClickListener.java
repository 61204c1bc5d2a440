/*
 * Debounced click forwarder for SearchResultActivity's cancel control. An accepted tap calls the
 * activity's onViewClicked, which takes no arguments.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchResultCancelClickListener extends DebouncingOnClickListener {
    final SearchResultActivity_ViewBinding binding;
    final SearchResultActivity activity;

    SearchResultCancelClickListener(SearchResultActivity_ViewBinding binding, SearchResultActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // DebouncingOnClickListener calls doClick only while its shared enabled flag is set, so
        // rapid repeat taps are dropped.
        activity.onViewClicked();
    }
}
