/*
 * Binds each learning record to a row: course, lesson, minutes studied, date and a continue
 * button.
 */
package com.peldavia.yuanda.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peldavia.yuanda.R;
import com.peldavia.yuanda.bean.LearningRecordBean;

import java.util.List;

public class LearningRecordAdapter extends BaseQuickAdapter<LearningRecordBean.DataBean.ListBean, BaseViewHolder> {

    public LearningRecordAdapter(int layoutResId, List<LearningRecordBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LearningRecordBean.DataBean.ListBean item) {
        // Minutes are study_time divided by 60, rounded down, but never less than 1: 30 gives 1,
        // 150 gives 2. The continue button reports taps to the child-click listener.
        helper.setText(R.id.tv_Name, item.getName())
                .setText(R.id.tv_Lesson, item.getLesson())
                .setText(R.id.tv_Study_Time, "学习" + Math.max(1, item.getStudy_time() / 60) + "分钟")
                .setText(R.id.tv_Date, item.getDate())
                .addOnClickListener(R.id.tv_Continue);
    }
}
