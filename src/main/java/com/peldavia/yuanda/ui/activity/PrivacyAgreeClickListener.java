/*
 * Handles the agree button of the privacy dialog. It closes the dialog, sets the first-launch flag
 * in the activity's preferences to false, and then shows the permission dialog.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Agreeing stores the consent that LaunchActivity reads, then asks for the permissions.
 */
class PrivacyAgreeClickListener implements View.OnClickListener {
    final LaunchActivity activity;
    final AlertDialog dialog;

    PrivacyAgreeClickListener(LaunchActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // apply() writes in the background, so the permission dialog shows without waiting for the
        // write.
        activity.prefs.edit().putBoolean("isFirst", false).apply();
        activity.showPermissionDialog();
    }
}
