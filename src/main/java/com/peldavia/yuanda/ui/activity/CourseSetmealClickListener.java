package com.peldavia.yuanda.ui.activity;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peldavia.yuanda.utils.ToastUtils;

/** "去学习" on a course of the classroom: the player once bought, else a prompt to buy. */
class CourseSetmealClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final CourseDetailsActivity activity;

    CourseSetmealClickListener(CourseDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (activity.buyStatus == 0) {
            ToastUtils.show("请先购买课程");
        } else {
            activity.startActivity(new Intent(activity, CurriculumVideoPlaying.class).putExtra("classroom_id", activity.courseDetails.getId()));
        }
    }
}
