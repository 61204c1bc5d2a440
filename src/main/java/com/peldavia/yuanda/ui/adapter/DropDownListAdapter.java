/*
 * Text rows for drop-downs. The row whose text equals the selected item is drawn in the subject
 * colour, and every other row in black.
 */
package com.peldavia.yuanda.ui.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peldavia.yuanda.R;

import java.util.List;

/**
 * Text rows of a drop-down; the row equal to the selected item is highlighted.
 */
public class DropDownListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Null until set, and then no row is highlighted.
     */
    private String selectedItem;

    public DropDownListAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    public void setSelectedItem(String selectedItem) {
        this.selectedItem = selectedItem;
        // Every row is redrawn, so the old highlight is cleared along with the new one being
        // drawn.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The text is compared with equals on the row's item, so a null item would throw.
        helper.setText(R.id.tv_dropdown_item, item)
                .setTextColor(R.id.tv_dropdown_item, ContextCompat.getColor(helper.itemView.getContext(), item.equals(selectedItem) ? R.color.subjectColor : R.color.color_black));
    }
}
