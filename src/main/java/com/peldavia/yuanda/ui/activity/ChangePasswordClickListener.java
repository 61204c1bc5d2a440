/*
 * Forwards every debounced click it receives to ChangePasswordActivity.onViewClicked, keeping the
 * binding object and the activity it was constructed with.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangePasswordClickListener extends DebouncingOnClickListener {

    final ChangePasswordActivity_ViewBinding bindingOwner;
    final ChangePasswordActivity activity;

    ChangePasswordClickListener(ChangePasswordActivity_ViewBinding owner, ChangePasswordActivity changePasswordActivity) {
        this.bindingOwner = owner;
        this.activity = changePasswordActivity;
    }

    @Override
    public void doClick(View view) {
        // The DebouncingOnClickListener base drops repeat taps that arrive in quick succession, so
        // doClick runs once for each burst of clicks.
        activity.onViewClicked(view);
    }
}
