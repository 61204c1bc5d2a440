/*
 * Re-enables and deselects the year button when the year popup closes, whatever dismissed it.
 */
package com.peldavia.yuanda.ui.activity;

import android.widget.PopupWindow;

/** The year drop-down closed: the year button works again. */
class CourseListYearDropDismissListener implements PopupWindow.OnDismissListener {
    final CourseListActivity activity;

    CourseListYearDropDismissListener(CourseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        // The button is enabled again and loses its selected look, both on the activity's tvYear.
        activity.tvYear.setEnabled(true);
        activity.tvYear.setSelected(false);
    }
}
