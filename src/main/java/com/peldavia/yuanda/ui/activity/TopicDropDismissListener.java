package com.peldavia.yuanda.ui.activity;

import android.widget.PopupWindow;

/**
 * Called when the question type's drop-down closes.
 */
class TopicDropDismissListener implements PopupWindow.OnDismissListener {
    final QuestionListActivity activity;

    TopicDropDismissListener(QuestionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        // Nothing to restore: the anchor is not changed while the drop-down is open.
    }
}
