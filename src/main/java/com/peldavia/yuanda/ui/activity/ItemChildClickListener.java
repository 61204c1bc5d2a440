package com.peldavia.yuanda.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peldavia.yuanda.bean.CourseDetailsBean;

/** A tap on a course's name folds or unfolds its chapters. */
class ItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final MyVideoPlayActivity activity;

    ItemChildClickListener(MyVideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        CourseDetailsBean.DataBean.CourseBean course = activity.catalogueAdapter.getItem(position);
        course.setUnfold(!course.isUnfold());
        activity.catalogueAdapter.notifyItemChanged(position);
    }
}
