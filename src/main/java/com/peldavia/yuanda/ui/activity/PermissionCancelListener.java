/*
 * Negative button of an OrderPayActivity permission dialog that dismisses the dialog and takes no
 * other action.
 */
package com.peldavia.yuanda.ui.activity;

import android.content.DialogInterface;

class PermissionCancelListener implements DialogInterface.OnClickListener {
    final OrderPayActivity activity;

    PermissionCancelListener(OrderPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
