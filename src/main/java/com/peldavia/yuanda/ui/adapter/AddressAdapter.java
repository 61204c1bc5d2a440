/*
 * Binds each saved address to a row: name, phone, region with address, a default tag, and edit and
 * delete buttons.
 */
package com.peldavia.yuanda.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peldavia.yuanda.R;
import com.peldavia.yuanda.bean.AddressBean;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<AddressBean.ListBean, BaseViewHolder> {

    public AddressAdapter(int layoutResId, List<AddressBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean.ListBean item) {
        // Region and address are joined with no separator. The default tag shows only when
        // is_default is 1. Edit and delete taps reach the adapter's child-click listener.
        helper.setText(R.id.tv_Name, item.getName())
                .setText(R.id.tv_Phone, item.getPhone())
                .setText(R.id.tv_Address, item.getRegion() + item.getAddress())
                .setGone(R.id.tv_Default, item.getIs_default() == 1)
                .addOnClickListener(R.id.tv_Edit, R.id.tv_Delete);
    }
}
