/*
 * Each group row shows the group's name and a GridLayout of its subjects, rebuilt on every bind,
 * with each cell coloured by its own select flag. A tap reports the subject's id and name to the
 * listener. The adapter never changes select flags itself, so the caller updates them and
 * refreshes.
 */
package com.peldavia.yuanda.ui.adapter;

import android.widget.GridLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peldavia.yuanda.R;
import com.peldavia.yuanda.bean.SubjectBean;

import java.util.List;

/** Subject groups, each with a three-column grid of its subjects; the selected one is highlighted. */
public class SubjectAdapter extends BaseQuickAdapter<SubjectBean.DataBean, BaseViewHolder> {

    public interface OnSubjectSelectListener {
        void onSubjectSelected(int subjectId, String subjectName);
    }

    /**
     * This is the width in pixels given to every grid cell. It is 0 until setItemWidth is called,
     * so set it before rows bind.
     */
    private int itemWidth;
    private OnSubjectSelectListener listener;

    public SubjectAdapter(int layoutResId, List<SubjectBean.DataBean> data) {
        super(layoutResId, data);
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    public void setOnSubjectSelectListener(OnSubjectSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, SubjectBean.DataBean group) {
        helper.setText(R.id.tv_group_name, group.getName());
        GridLayout grid = helper.getView(R.id.gl_subjects);
        // Without this, a recycled row would keep the previous group's cells.
        grid.removeAllViews();
        for (SubjectBean.DataBean.ListBean subject : group.getList()) {
            TextView item = (TextView) inflate(R.layout.item_dropdown_list, grid);
            item.setText(subject.getName());
            item.setTextColor(ContextCompat.getColor(grid.getContext(), subject.isSelect() ? R.color.subjectColor : R.color.color_black));
            // The listener is called without a null check, so it must be set before any subject is
            // tapped.
            item.setOnClickListener(v -> listener.onSubjectSelected(subject.getId(), subject.getName()));
            grid.addView(item, itemWidth, GridLayout.LayoutParams.WRAP_CONTENT);
        }
    }
}
