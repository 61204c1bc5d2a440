/*
 * Child-view tap handler shared by two screens. The constructor that was used decides which of the
 * two final fields is set, and onItemChildClick branches on that.
 */
package com.peldavia.yuanda.ui.activity;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peldavia.yuanda.bean.CourseDetailsBean;
import com.peldavia.yuanda.bean.MyCurriculumBean;

/**
 * In the player, a tap on a course's name folds or unfolds its chapters; in my courses, "去学习"
 * opens that classroom's player.
 */
class ItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final MyVideoPlayActivity activity;
    final MyCurriculumActivity curriculum;

    ItemChildClickListener(MyVideoPlayActivity activity) {
        this.activity = activity;
        this.curriculum = null;
    }

    ItemChildClickListener(MyCurriculumActivity curriculum) {
        this.activity = null;
        this.curriculum = curriculum;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // From my courses, the tapped row's id is passed as classroom_id, and the return keeps the
        // player branch from running.
        if (curriculum != null) {
            MyCurriculumBean.DataBean.ListBean item = (MyCurriculumBean.DataBean.ListBean) adapter.getItem(position);
            curriculum.startActivity(new Intent(curriculum, MyVideoPlayActivity.class).putExtra("classroom_id", item.getId()));
            return;
        }
        // In the player the course is read from the activity's catalogueAdapter by position.
        // Flipping its unfold flag and notifying only that row redraws it with its chapters shown
        // or hidden.
        CourseDetailsBean.DataBean.CourseBean course = activity.catalogueAdapter.getItem(position);
        course.setUnfold(!course.isUnfold());
        activity.catalogueAdapter.notifyItemChanged(position);
    }
}
