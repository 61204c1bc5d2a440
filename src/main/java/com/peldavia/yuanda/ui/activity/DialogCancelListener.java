/*
 * Cancel-button listener for an order-payment confirmation dialog. It only dismisses the dialog.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

class DialogCancelListener implements View.OnClickListener {
    final OrderPayActivity activity;
    final AlertDialog dialog;

    DialogCancelListener(OrderPayActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
