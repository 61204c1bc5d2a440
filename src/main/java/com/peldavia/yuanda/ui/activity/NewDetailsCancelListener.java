/*
 * Dialog button handler for NewDetailsActivity that only dismisses the dialog and ignores which
 * button was pressed.
 */
package com.peldavia.yuanda.ui.activity;

import android.content.DialogInterface;

class NewDetailsCancelListener implements DialogInterface.OnClickListener {
    final NewDetailsActivity activity;

    NewDetailsCancelListener(NewDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
