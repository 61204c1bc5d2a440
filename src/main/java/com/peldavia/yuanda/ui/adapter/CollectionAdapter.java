/*
 * Binds each collected item to a row showing its name and its info text.
 */
package com.peldavia.yuanda.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peldavia.yuanda.R;
import com.peldavia.yuanda.bean.CollectionBean;

import java.util.List;

public class CollectionAdapter extends BaseQuickAdapter<CollectionBean.DataBean.ListBean, BaseViewHolder> {

    public CollectionAdapter(int layoutResId, List<CollectionBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_Name, item.getName()).setText(R.id.tv_Info, item.getInfo());
    }
}
