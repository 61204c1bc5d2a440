/*
 * Item click in the question list's subject drop-down: closes the popup, stores the picked
 * subject's id as a string, shows its name, then has the activity rebuild the list.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peldavia.yuanda.bean.CourseSubjectBean;

import java.util.List;

/**
 * Switches the list to the picked subject and reloads it from page 1.
 */
class SubjectDropDownClickListener implements BaseQuickAdapter.OnItemClickListener {
    final QuestionListActivity activity;
    final List<CourseSubjectBean> subjects;
    final PopupWindow popupWindow;

    SubjectDropDownClickListener(QuestionListActivity activity, List<CourseSubjectBean> subjects, PopupWindow popupWindow) {
        this.activity = activity;
        this.subjects = subjects;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        popupWindow.dismiss();
        // position indexes the captured subjects list, so it must be the same list the popup's
        // adapter shows.
        activity.subjectId = String.valueOf(subjects.get(position).getId());
        activity.tvSubjectName.setText(subjects.get(position).getName());
        activity.showList();
    }
}
