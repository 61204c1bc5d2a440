package com.peldavia.yuanda.ui.activity;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peldavia.yuanda.bean.MyCurriculumBean;

/** "去学习" on one of my classrooms opens its player. */
class ItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final MyCurriculumActivity curriculum;

    ItemChildClickListener(MyCurriculumActivity activity) {
        this.curriculum = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MyCurriculumBean.DataBean.ListBean item = (MyCurriculumBean.DataBean.ListBean) adapter.getItem(position);
        curriculum.startActivity(new Intent(curriculum, MyVideoPlayActivity.class).putExtra("classroom_id", item.getId()));
    }
}
