/*
 * Catalogue of downloaded lessons for selecting. Each row shows whether its lesson is selected and
 * forwards every tap.
 */
package com.peldavia.yuanda.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.peldavia.yuanda.bean.CourseDetailsBean.DataBean.CourseBean;
import com.peldavia.yuanda.bean.CourseDetailsBean.DataBean.CourseBean.ChapterBean;
import com.peldavia.yuanda.bean.CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean;

import java.util.List;

/** Downloaded lessons to select: a tap goes to the child-click listener, the lesson as the view's tag. */
public class EditDownloadCourseCatalogueAdapter extends MyVideoPlayAdapter {

    public EditDownloadCourseCatalogueAdapter(int layoutResId, List<CourseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void bindLesson(View row, TextView state, CourseBean course, ChapterBean chapter, ListBean item, int position) {
        // Only the label is set here; changing the lesson's selection is left to whoever handles
        // the tap.
        state.setText(item.isSelect() ? "已选" : "未选");
        // Every tap is forwarded, whatever the selection state.
        row.setOnClickListener(v -> lessonClicked(row, item, position));
    }
}
