package com.peldavia.yuanda.ui.activity;

import android.content.DialogInterface;

/** "设置" in the permission dialog: the app's settings page. */
class NewDetailsSettingListener implements DialogInterface.OnClickListener {
    final NewDetailsActivity activity;

    NewDetailsSettingListener(NewDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.requestStorageAccess();
    }
}
