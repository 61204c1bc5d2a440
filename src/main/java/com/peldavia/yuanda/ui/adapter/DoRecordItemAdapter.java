/*
 * Binds each attempt at a paper to a row. A status of 1 marks it handed in and picks the texts;
 * the action view reports taps to the child-click listener.
 */
package com.peldavia.yuanda.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peldavia.yuanda.R;
import com.peldavia.yuanda.bean.TakeNotesBean;

import java.util.List;

/**
 * Attempt rows: paper, start time, score; the button continues an unfinished paper or shows the
 * analysis of a handed-in one.
 */
public class DoRecordItemAdapter extends BaseQuickAdapter<TakeNotesBean.DataBean.ListBean, BaseViewHolder> {

    public DoRecordItemAdapter(int layoutResId, List<TakeNotesBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TakeNotesBean.DataBean.ListBean item) {
        // Only a status of 1 counts as handed in; any other value is treated as unfinished.
        boolean done = item.getStatus() == 1;
        // The info line is the start time plus either the score or "未交卷"; a final score of 85
        // gives the start time followed by "  得分：85分".
        helper.setText(R.id.tv_record_name, item.getExam_name())
                .setText(R.id.tv_record_info, item.getStart_time() + (done ? "  得分：" + item.getFinal_score() + "分" : "  未交卷"))
                .setText(R.id.tv_record_action, done ? "查看解析" : "继续做题")
                .addOnClickListener(R.id.tv_record_action);
    }
}
