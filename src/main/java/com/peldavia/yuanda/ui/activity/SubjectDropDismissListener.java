package com.peldavia.yuanda.ui.activity;

import android.view.View;
import android.widget.PopupWindow;

/** The subject popup closed: the subject button works again and the close icon goes. */
class SubjectDropDismissListener implements PopupWindow.OnDismissListener {
    final CourseListActivity activity;

    SubjectDropDismissListener(CourseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.btnTitle.setEnabled(true);
        activity.btnTitle.setSelected(false);
        activity.imgClose.setVisibility(View.GONE);
    }
}
