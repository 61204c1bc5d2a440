package com.peldavia.yuanda.ui.activity;

import android.content.DialogInterface;

/** Opens the app's settings page so the user can grant the payment permissions. */
class PermissionSettingListener implements DialogInterface.OnClickListener {
    final OrderPayActivity activity;

    PermissionSettingListener(OrderPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.requestPermission();
    }
}
