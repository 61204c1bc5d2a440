/*
 * Handles refusal in the privacy dialog. It closes the dialog and finishes LaunchActivity without
 * writing the preference flag that the agree path sets.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

class PrivacyRefuseClickListener implements View.OnClickListener {
    final LaunchActivity activity;
    final AlertDialog dialog;

    PrivacyRefuseClickListener(LaunchActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Dismissing before finish keeps the dialog's window from outliving the activity.
        dialog.dismiss();
        activity.finish();
    }
}
