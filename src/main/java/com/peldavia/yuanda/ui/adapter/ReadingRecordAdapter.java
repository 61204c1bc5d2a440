/*
 * Each row shows a record's name and date. The checkbox is visible only in deleteMode, and its
 * checked state comes from the selected id set that toggle edits.
 */
package com.peldavia.yuanda.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peldavia.yuanda.R;
import com.peldavia.yuanda.bean.ReadingRecordBean;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Reading records; in delete mode each row has a box and the selected record ids are kept. */
public class ReadingRecordAdapter extends BaseQuickAdapter<ReadingRecordBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * This is read only when rows bind, so after changing it the caller must refresh the list to
     * show or hide the boxes.
     */
    public boolean deleteMode;
    /**
     * The set holds record ids, not positions, so a selection follows its record when the list is
     * reordered.
     */
    public final Set<String> selected = new HashSet<>();

    public ReadingRecordAdapter(int layoutResId, List<ReadingRecordBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    public void toggle(int position) {
        String id = getItem(position).getId();
        // remove returns false when the id was absent, so one call adds it and the next removes
        // it.
        if (!selected.remove(id)) selected.add(id);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ReadingRecordBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_Name, item.getName())
                .setText(R.id.tv_Date, item.getDate())
                .setGone(R.id.cb_Select, deleteMode)
                .setChecked(R.id.cb_Select, selected.contains(item.getId()))
                .addOnClickListener(R.id.cb_Select);
    }
}
