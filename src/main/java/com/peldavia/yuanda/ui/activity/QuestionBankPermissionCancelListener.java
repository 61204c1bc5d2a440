package com.peldavia.yuanda.ui.activity;

import android.content.DialogInterface;

/**
 * "Cancel" of the permission dialog: the dialog just closes.
 */
class QuestionBankPermissionCancelListener implements DialogInterface.OnClickListener {
    final QuestionBankDetailsActivity activity;

    QuestionBankPermissionCancelListener(QuestionBankDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
