/*
 * Shows a live session's combos, drawing the one at the selected index in the subject colour and
 * the rest in black.
 */
package com.peldavia.yuanda.ui.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peldavia.yuanda.R;
import com.peldavia.yuanda.bean.LiveDetailComboBean;

import java.util.List;

/** The live session's combos; the selected one is highlighted. */
public class LiveComboLessonListAdapter extends BaseQuickAdapter<LiveDetailComboBean.DataBean.ComboBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first combo is highlighted until it is changed.
     */
    private int selectedPosition;

    public LiveComboLessonListAdapter(int layoutResId, List<LiveDetailComboBean.DataBean.ComboBean> data) {
        super(layoutResId, data);
    }

    public void setSelectedPosition(int selectedPosition) {
        // No redraw happens here, so the caller must refresh the list for the highlight to move.
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveDetailComboBean.DataBean.ComboBean item) {
        // The position is found with indexOf, which uses equals, so equal items all take the index
        // of the first one.
        boolean selected = getData().indexOf(item) == selectedPosition;
        helper.setText(R.id.tv_combo_name, item.getName())
                .setTextColor(R.id.tv_combo_name, ContextCompat.getColor(helper.itemView.getContext(), selected ? R.color.subjectColor : R.color.black));
    }
}
