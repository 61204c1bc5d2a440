/*
 * Debounced click forwarder for a SearchCriteriaActivity control. Each accepted tap is handed
 * unchanged to the activity's onViewClicked.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchCriteriaQuestionBankClickListener extends DebouncingOnClickListener {
    final SearchCriteriaActivity_ViewBinding binding;
    final SearchCriteriaActivity activity;

    SearchCriteriaQuestionBankClickListener(SearchCriteriaActivity_ViewBinding binding, SearchCriteriaActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // DebouncingOnClickListener calls doClick only while its shared enabled flag is set, so a
        // rapid double tap reaches the activity once.
        activity.onViewClicked(view);
    }
}
