package com.peldavia.yuanda.ui.activity;

import android.content.DialogInterface;

/**
 * "Settings" of the permission dialog: opens the app's permission settings.
 */
class QuestionBankPermissionSettingListener implements DialogInterface.OnClickListener {
    final QuestionBankDetailsActivity activity;

    QuestionBankPermissionSettingListener(QuestionBankDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startPermissionRequest();
    }
}
