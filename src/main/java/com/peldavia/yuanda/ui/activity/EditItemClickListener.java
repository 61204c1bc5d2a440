/*
 * Child-click handler for the download screen's edit list. It flips a flag on the clicked item and
 * redraws the list.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peldavia.yuanda.bean.CourseDetailsBean;
import com.peldavia.yuanda.bean.CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean;

/** A downloaded lesson is selected or unselected; a course name folds or unfolds its chapters. */
class EditItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final DownloadVideoActivity activity;

    EditItemClickListener(DownloadVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A view tagged with a lesson toggles that lesson's selection. Any other child is taken as
        // the course row at position and toggles whether its chapters are unfolded.
        if (view.getTag() instanceof ListBean) {
            ListBean lesson = (ListBean) view.getTag();
            lesson.setSelect(!lesson.isSelect());
        } else {
            CourseDetailsBean.DataBean.CourseBean course = activity.editAdapter.getItem(position);
            course.setUnfold(!course.isUnfold());
        }
        // Redraws the whole list rather than a single row.
        activity.editAdapter.notifyDataSetChanged();
    }
}
