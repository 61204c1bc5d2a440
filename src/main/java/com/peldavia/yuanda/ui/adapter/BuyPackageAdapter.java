/*
 * Package rows that a tap selects or unselects. The parent adapter binds each row; this class then
 * paints the row's background blue when the item is selected.
 */
package com.peldavia.yuanda.ui.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.peldavia.yuanda.R;
import com.peldavia.yuanda.bean.InformationBean;
import com.peldavia.yuanda.utils.ColorUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Package rows that a tap selects or unselects.
 */
public class BuyPackageAdapter extends PackageListAdapter {
    /**
     * Selected items, compared with equals. Nothing here clears it, so it keeps its items when new
     * data arrives.
     */
    private final List<InformationBean.DataBean.ListBean> selected = new ArrayList<>();

    public BuyPackageAdapter() {
        super(R.layout.information_item, null);
    }

    public void toggle(int position) {
        InformationBean.DataBean.ListBean item = getData().get(position);
        // remove returns false when the item was not selected, so one call both unselects a
        // selected item and selects an unselected one.
        if (!selected.remove(item)) selected.add(item);
        // Only the tapped row is redrawn, since no other row's colour changes.
        notifyItemChanged(position);
    }

    public List<InformationBean.DataBean.ListBean> getSelected() {
        // The live list is returned, so changes by the caller change the selection.
        return selected;
    }

    @Override
    protected void convert(BaseViewHolder helper, InformationBean.DataBean.ListBean item) {
        // The parent binds the row first; the background colour is then set on top.
        super.convert(helper, item);
        helper.setBackgroundColor(R.id.ll_package, ColorUtils.getColor(selected.contains(item) ? R.color.color_528afd : R.color.white));
    }
}
