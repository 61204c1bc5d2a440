/*
 * On the adapter's load-more request, increments StewardActivity's pageNumber and requests that
 * page, filtering by the text tvDate currently shows, so paging follows the displayed date.
 */
package com.peldavia.yuanda.ui.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;

class StewardLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    final StewardActivity activity;

    StewardLoadMoreListener(StewardActivity forActivity) {
        activity = forActivity;
    }

    @Override
    public void onLoadMoreRequested() {
        activity.pageNumber++;
        activity.adapter.setEnableLoadMore(true);
        activity.presenter.loadLearningRecords(activity.pageNumber, activity.tvDate.getText().toString(), activity);
    }
}
