package com.peldavia.yuanda.ui.activity;

import android.widget.PopupWindow;

/**
 * Called when the year's drop-down closes.
 */
class YearDropDismissListener implements PopupWindow.OnDismissListener {
    final QuestionListActivity activity;

    YearDropDismissListener(QuestionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        // Nothing to restore: the anchor is not changed while the drop-down is open.
    }
}
