/*
 * Sends each click that gets past ButterKnife's debounce to SearchCriteriaActivity.onViewClicked
 * with the clicked view; the stored binding reference is not used by doClick.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchCriteriaClickListener extends DebouncingOnClickListener {
    final SearchCriteriaActivity_ViewBinding binding;
    final SearchCriteriaActivity activity;

    SearchCriteriaClickListener(SearchCriteriaActivity_ViewBinding forBinding, SearchCriteriaActivity forActivity) {
        binding = forBinding;
        activity = forActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
