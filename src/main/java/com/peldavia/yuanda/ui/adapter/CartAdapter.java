/*
 * Cart rows with a check mark, name and price. The checked list is refilled from each new data
 * set, changed by toggle and read by getChecked.
 */
package com.peldavia.yuanda.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peldavia.yuanda.R;
import com.peldavia.yuanda.bean.CartBean;
import com.peldavia.yuanda.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/** Cart rows with a check mark each; a new list comes all checked. */
public class CartAdapter extends BaseQuickAdapter<CartBean.ListBean, BaseViewHolder> {

    /**
     * Checked items, compared with equals.
     */
    private final List<CartBean.ListBean> checked = new ArrayList<>();

    public CartAdapter(int layoutResId, List<CartBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void setNewData(List<CartBean.ListBean> data) {
        super.setNewData(data);
        // Clearing first drops the checks of the old list; every item of the new one is then
        // checked. A null or empty list leaves nothing checked.
        checked.clear();
        checked.addAll(getData());
    }

    public void toggle(int position) {
        CartBean.ListBean item = getItem(position);
        // Removes a checked item, or adds one that was not checked.
        if (!checked.remove(item)) checked.add(item);
        // Every row is redrawn, not just the tapped one.
        notifyDataSetChanged();
    }

    public List<CartBean.ListBean> getChecked() {
        // The live list is returned, so changes by the caller change which rows show as checked.
        return checked;
    }

    @Override
    protected void convert(BaseViewHolder helper, CartBean.ListBean item) {
        // The check box reflects membership in the checked list, and the price is formatted by
        // StringUtils with a ¥ prefix.
        helper.setChecked(R.id.cb_Check, checked.contains(item))
                .setText(R.id.tv_Goods_Name, item.getName())
                .setText(R.id.tv_Goods_Price, "¥" + StringUtils.formatPrice(item.getPrice()));
    }
}
