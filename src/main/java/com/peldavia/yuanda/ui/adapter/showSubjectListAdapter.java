/*
 * Colours the subject row whose id matches selectedId. setSelectedId rebinds every row, so the
 * highlight moves at once.
 */
package com.peldavia.yuanda.ui.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peldavia.yuanda.R;
import com.peldavia.yuanda.bean.CourseSubjectBean;

import java.util.List;

/**
 * Subject rows of a drop-down; the row whose id equals the selected id is highlighted.
 */
public class showSubjectListAdapter extends BaseQuickAdapter<CourseSubjectBean, BaseViewHolder> {
    private String selectedId;

    public showSubjectListAdapter(int layoutResId, List<CourseSubjectBean> data) {
        super(layoutResId, data);
    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseSubjectBean item) {
        // String.valueOf turns the id into text before the comparison, so id 7 matches selectedId
        // "7". A null selectedId highlights no row.
        boolean selected = String.valueOf(item.getId()).equals(selectedId);
        helper.setText(R.id.tv_dropdown_item, item.getName())
                .setTextColor(R.id.tv_dropdown_item, ContextCompat.getColor(helper.itemView.getContext(), selected ? R.color.subjectColor : R.color.color_black));
    }
}
