/*
 * Each row shows the question title, then the paper name, two spaces and 错, the wrong count and 次.
 * The action button is shown only while removable is true.
 */
package com.peldavia.yuanda.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peldavia.yuanda.R;
import com.peldavia.yuanda.bean.WrongTopicBean;

import java.util.List;

/**
 * Wrong-question rows: question, paper and times answered wrong; when removable, a button to take it
 * out of the book.
 */
public class WrongQuestionAdapter extends BaseQuickAdapter<WrongTopicBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * This is read at bind time only. setRemovable does not refresh, so the caller must notify the
     * adapter for buttons to appear or hide.
     */
    private boolean removable;

    public WrongQuestionAdapter(int layoutResId, List<WrongTopicBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    public void setRemovable(boolean removable) {
        this.removable = removable;
    }

    @Override
    protected void convert(BaseViewHolder helper, WrongTopicBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_question_title, item.getTitle())
                .setText(R.id.tv_question_info, item.getExam_name() + "  错" + item.getWrong_num() + "次")
                .setGone(R.id.tv_question_action, removable)
                .addOnClickListener(R.id.tv_question_action);
    }
}
