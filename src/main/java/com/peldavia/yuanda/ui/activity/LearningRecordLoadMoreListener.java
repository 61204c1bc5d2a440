/*
 * When the adapter asks for more rows, increments the activity's shared pageNumber, turns
 * load-more back on and requests that page with the current selectedDate.
 */
package com.peldavia.yuanda.ui.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;

class LearningRecordLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    final LearningRecordActivity activity;

    LearningRecordLoadMoreListener(LearningRecordActivity forActivity) {
        activity = forActivity;
    }

    @Override
    public void onLoadMoreRequested() {
        activity.pageNumber++;
        activity.adapter.setEnableLoadMore(true);
        activity.presenter.loadLearningRecords(activity.pageNumber, activity.selectedDate, activity);
    }
}
