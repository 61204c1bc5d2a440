/*
 * Fills a drop-down with question types, putting each type's name in the shared drop-down item
 * text view; the rows register no child-click views.
 */
package com.peldavia.yuanda.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peldavia.yuanda.R;
import com.peldavia.yuanda.bean.TypeListBean;

import java.util.List;

/**
 * Question-type rows of a drop-down.
 */
public class ShowTopicListAdapter extends BaseQuickAdapter<TypeListBean.DataBean, BaseViewHolder> {

    public ShowTopicListAdapter(int layoutResId, List<TypeListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeListBean.DataBean item) {
        helper.setText(R.id.tv_dropdown_item, item.getName());
    }
}
