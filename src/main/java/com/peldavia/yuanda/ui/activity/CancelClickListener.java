/*
 * Dismisses the dialog it was built with when clicked; the LivePlayActivity it also receives is
 * left untouched.
 */
package com.peldavia.yuanda.ui.activity;

import android.app.Dialog;
import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final LivePlayActivity activity;
    final Dialog dialog;

    CancelClickListener(LivePlayActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
