/*
 * Item click in the live list's subject popup: closes the popup, shows and stores the picked
 * subject, then restarts paging.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peldavia.yuanda.bean.CourseSubjectBean;

import java.util.List;

/** A picked subject filters the live list from its first page. */
class SubjectItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final LiveListActivity activity;
    final List<CourseSubjectBean> data;
    final PopupWindow popup;

    SubjectItemClickListener(LiveListActivity activity, List<CourseSubjectBean> data, PopupWindow popup) {
        this.activity = activity;
        this.data = data;
        this.popup = popup;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        popup.dismiss();
        activity.tvSubjectName.setText(data.get(position).getName());
        activity.subjectId = String.valueOf(data.get(position).getId());
        // Page back to 1 and rows cleared before the request, so the new subject's first page
        // replaces the old rows.
        activity.page = 1;
        activity.adapter.setNewData(null);
        // Keeps the current isFree filter, so the type and subject filters combine.
        activity.presenter.getLiveList(1, activity.isFree, activity.subjectId, activity);
    }
}
