/*
 * Implements PopupCallback's dismiss by closing the PopupWindow passed in at construction; the
 * activity reference is stored, but dismiss never uses it.
 */
package com.peldavia.yuanda.ui.activity;

import android.widget.PopupWindow;

import com.peldavia.yuanda.utils.PopupCallback;

class QuestionBankDismissCallback extends PopupCallback {
    final QuestionBankDetailsActivity activity;
    final PopupWindow popupWindow;

    QuestionBankDismissCallback(QuestionBankDetailsActivity forActivity, PopupWindow forPopupWindow) {
        activity = forActivity;
        popupWindow = forPopupWindow;
    }

    @Override
    public void dismiss() {
        popupWindow.dismiss();
    }
}
