package com.peldavia.yuanda.ui.activity;

import android.Manifest;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

/**
 * Asks for the permissions the app uses, then goes on with the launch whatever the answer.
 */
class PermissionOpenClickListener implements View.OnClickListener {
    final LaunchActivity activity;
    final AlertDialog dialog;

    PermissionOpenClickListener(LaunchActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        activity.presenter.start(activity);
    }
}
