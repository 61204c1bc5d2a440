/*
 * Listener that the ChangePasswordActivity binding attaches to the submit button. Its debouncing
 * base suppresses rapid repeat taps before forwarding, so a quick double tap does not run the
 * submit checks twice.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click that hands the clicked view to ChangePasswordActivity.onViewClicked.
 */
class ChangePasswordSubmitClickListener extends DebouncingOnClickListener {
    final ChangePasswordActivity_ViewBinding binding;

    final ChangePasswordActivity activity;

    ChangePasswordSubmitClickListener(ChangePasswordActivity_ViewBinding binding, ChangePasswordActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
