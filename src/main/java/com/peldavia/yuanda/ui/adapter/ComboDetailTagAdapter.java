/*
 * Binds each tag of a combo to a drop-down item row showing the tag's name.
 */
package com.peldavia.yuanda.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peldavia.yuanda.R;
import com.peldavia.yuanda.bean.ComboDetailBean.DataBean.TagBean;

import java.util.List;

public class ComboDetailTagAdapter extends BaseQuickAdapter<TagBean, BaseViewHolder> {

    public ComboDetailTagAdapter(int layoutResId, List<TagBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TagBean item) {
        // Only the tag name is shown; the row carries no click handling of its own.
        helper.setText(R.id.tv_dropdown_item, item.getTag_name());
    }
}
