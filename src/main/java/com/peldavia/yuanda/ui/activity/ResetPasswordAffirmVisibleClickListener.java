/*
 * Debounced click forwarder for a ResetPasswordActivity control. Each accepted tap is handed
 * unchanged to the activity's onViewClicked.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ResetPasswordAffirmVisibleClickListener extends DebouncingOnClickListener {
    final ResetPasswordActivity_ViewBinding binding;
    final ResetPasswordActivity activity;

    ResetPasswordAffirmVisibleClickListener(ResetPasswordActivity_ViewBinding binding, ResetPasswordActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // DebouncingOnClickListener calls doClick only while its shared enabled flag is set, so
        // rapid repeat taps are dropped.
        activity.onViewClicked(view);
    }
}
