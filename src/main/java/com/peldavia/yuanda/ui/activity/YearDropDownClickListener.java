/*
 * Applies the year picked in the drop-down. The popup closes, the label shows the choice, and the
 * numeric year is stored before showList is called.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * Filters the papers by the picked year ("全部" = every year) and reloads them from page 1.
 */
class YearDropDownClickListener implements BaseQuickAdapter.OnItemClickListener {
    final QuestionListActivity activity;
    /**
     * Drop-down labels in row order; row 0 is the "every year" entry.
     */
    final List<String> years;
    final PopupWindow popupWindow;

    YearDropDownClickListener(QuestionListActivity activity, List<String> years, PopupWindow popupWindow) {
        this.activity = activity;
        this.years = years;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        popupWindow.dismiss();
        activity.tvYear.setText(years.get(position));
        // Row 0 stores 0, meaning no year filter; any other row is parsed, so "2019" stores 2019,
        // and a label that is not a number throws NumberFormatException.
        activity.year = position == 0 ? 0 : Integer.parseInt(years.get(position));
        activity.showList();
    }
}
