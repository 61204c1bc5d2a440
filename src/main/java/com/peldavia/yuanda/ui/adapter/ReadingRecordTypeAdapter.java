/*
 * Fills a drop-down of reading-record types, putting each type's name in the shared drop-down item
 * text view.
 */
package com.peldavia.yuanda.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peldavia.yuanda.R;
import com.peldavia.yuanda.bean.NewTypeBean;

import java.util.List;

public class ReadingRecordTypeAdapter extends BaseQuickAdapter<NewTypeBean.DataBean, BaseViewHolder> {

    public ReadingRecordTypeAdapter(int layoutResId, List<NewTypeBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewTypeBean.DataBean item) {
        helper.setText(R.id.tv_dropdown_item, item.getName());
    }
}
