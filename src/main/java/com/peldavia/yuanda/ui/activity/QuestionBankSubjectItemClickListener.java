/*
 * Reacts to a tap in the subject popup. It closes the popup, stores the chosen subject's id on the
 * activity as a string, shows the subject's name in the title view, and tells the question-bank
 * fragment to switch to that subject.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peldavia.yuanda.bean.CourseSubjectBean;

import java.util.List;

/**
 * Shows the package's papers of the picked subject.
 */
class QuestionBankSubjectItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final QuestionBankDetailsActivity activity;
    /**
     * Must be in the same order as the popup adapter's data, because the tapped position is used
     * directly as an index into this list.
     */
    final List<CourseSubjectBean> subjects;
    final PopupWindow popupWindow;

    QuestionBankSubjectItemClickListener(QuestionBankDetailsActivity activity, List<CourseSubjectBean> subjects, PopupWindow popupWindow) {
        this.activity = activity;
        this.subjects = subjects;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        popupWindow.dismiss();
        // String.valueOf turns the numeric id into the String form that selectedSubjectId keeps
        // and setSubject receives.
        activity.selectedSubjectId = String.valueOf(subjects.get(position).getId());
        activity.tvSubjectName.setText(subjects.get(position).getName());
        activity.questionBankFragment.setSubject(activity.selectedSubjectId);
    }
}
