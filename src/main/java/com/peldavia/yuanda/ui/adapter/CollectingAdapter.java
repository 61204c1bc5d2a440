/*
 * Binds each favourite question to a row showing its title and the name of its paper.
 */
package com.peldavia.yuanda.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peldavia.yuanda.R;
import com.peldavia.yuanda.bean.CollectingBean;

import java.util.List;

/**
 * Favourite-question rows: question and paper.
 */
public class CollectingAdapter extends BaseQuickAdapter<CollectingBean.DataBean.ListBean, BaseViewHolder> {

    public CollectingAdapter(int layoutResId, List<CollectingBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectingBean.DataBean.ListBean item) {
        // The row's action view is hidden, so favourite rows offer no action button.
        helper.setText(R.id.tv_question_title, item.getTitle()).setText(R.id.tv_question_info, item.getExam_name())
                .setGone(R.id.tv_question_action, false);
    }
}
