/*
 * Relays each click to ChangeChangeBindingPhoneActivity.onViewClicked with the clicked view, after
 * ButterKnife's debouncing base class has filtered out rapid repeat clicks.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangeBindingPhoneClickListener extends DebouncingOnClickListener {
    /**
     * Stored from the constructor but never read here; doClick uses only activity.
     */
    final ChangeChangeBindingPhoneActivity_ViewBinding binding;
    final ChangeChangeBindingPhoneActivity activity;

    ChangeBindingPhoneClickListener(ChangeChangeBindingPhoneActivity_ViewBinding forBinding, ChangeChangeBindingPhoneActivity forActivity) {
        binding = forBinding;
        activity = forActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
