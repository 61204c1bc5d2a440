/*
 * Lists a combo's classrooms and keeps the index of the last one tapped. The constructor's click
 * listener updates that index, and getSelectedItem reads the item at it.
 */
package com.peldavia.yuanda.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peldavia.yuanda.R;
import com.peldavia.yuanda.bean.ComboDetailBean.DataBean.ClassRoomBean;

import java.util.List;

/** A combo's classrooms; the first is selected until another is picked. */
public class ComboListAdapter extends BaseQuickAdapter<ClassRoomBean, BaseViewHolder> {
    /**
     * Starts at 0 and changes only on a tap; it is not reset when the data changes.
     */
    private int selected;

    public ComboListAdapter(int layoutResId, List<ClassRoomBean> data) {
        super(layoutResId, data);
        setOnItemClickListener((adapter, view, position) -> {
            selected = position;
            // Every row is redrawn after a tap.
            notifyDataSetChanged();
        });
    }

    public ClassRoomBean getSelectedItem() {
        // Reads the current data at the stored index, so after new data it returns the item now at
        // that index.
        return getItem(selected);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassRoomBean item) {
        helper.setText(R.id.tv_dropdown_item, item.getName());
    }
}
