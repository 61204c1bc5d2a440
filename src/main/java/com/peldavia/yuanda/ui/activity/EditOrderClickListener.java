/*
 * Passes each click that gets past ButterKnife's debouncing base to
 * EditOrderActivity.onViewClicked, which receives the view and can branch on its id.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditOrderClickListener extends DebouncingOnClickListener {
    final EditOrderActivity_ViewBinding binding;
    final EditOrderActivity activity;

    EditOrderClickListener(EditOrderActivity_ViewBinding forBinding, EditOrderActivity forActivity) {
        binding = forBinding;
        activity = forActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
