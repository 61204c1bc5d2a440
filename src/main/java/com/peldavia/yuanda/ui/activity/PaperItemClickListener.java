/*
 * Item click handler for QuestionListActivity's paper list. It starts ExamTopicsActivity with the
 * tapped paper's id and the screen's current title.
 */
package com.peldavia.yuanda.ui.activity;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peldavia.yuanda.bean.ExaminationPaperListBean;

/**
 * Starts practising a paper, as a section's paper does.
 */
class PaperItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final QuestionListActivity activity;

    PaperItemClickListener(QuestionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(activity, ExamTopicsActivity.class);
        // The cast assumes the adapter holds ExaminationPaperListBean items. The title comes from
        // the activity, not from the paper.
        intent.putExtra("exam_id", ((ExaminationPaperListBean) adapter.getData().get(position)).getId());
        intent.putExtra("title", activity.title);
        activity.startActivity(intent);
    }
}
