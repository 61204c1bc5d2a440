/*
 * Debounced click forwarder for a RegisteredAccountActivity control. Each accepted tap is handed
 * unchanged to the activity's onViewClicked.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisteredAccountBackClickListener extends DebouncingOnClickListener {
    final RegisteredAccountActivity_ViewBinding binding;
    final RegisteredAccountActivity activity;

    RegisteredAccountBackClickListener(RegisteredAccountActivity_ViewBinding binding, RegisteredAccountActivity activity) {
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
