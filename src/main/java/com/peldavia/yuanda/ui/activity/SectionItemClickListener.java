/*
 * Opens a section on tap by saving the tapped position and asking the presenter to load that
 * section by its id.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peldavia.yuanda.bean.SectionBean;

/**
 * Opens a section: asks for its papers, which onSectionDataLoaded puts into that row.
 */
class SectionItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final QuestionListActivity activity;

    SectionItemClickListener(QuestionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Stored before the request, so the result handler knows which row to fill.
        activity.selectedPosition = position;
        // The cast assumes the adapter holds SectionBean ListBean items; any other item type
        // throws ClassCastException.
        activity.presenter.loadSectionData(((SectionBean.DataBean.ListBean) adapter.getData().get(position)).getId(), activity);
    }
}
