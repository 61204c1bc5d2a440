/*
 * Load-more handler for the learning time list.
 */
package com.peldavia.yuanda.ui.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;

class LearningTimeLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    final LearningTimeActivity activity;

    LearningTimeLoadMoreListener(LearningTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMoreRequested() {
        // The page counter is raised before the request, so from page 1 the next call loads page
        // 2.
        activity.pageNumber++;
        activity.adapter.setEnableLoadMore(true);
        activity.presenter.loadRecords(activity.pageNumber, activity);
    }
}
