/*
 * Loads the next page of packages. It shares the activity's page counter with the paper listener
 * and raises it before the request.
 */
package com.peldavia.yuanda.ui.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;

class PackageLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    final QuestionListActivity activity;

    PackageLoadMoreListener(QuestionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMoreRequested() {
        activity.page++;
        activity.presenter.loadPackages(activity.packageSubjectId, activity.page, 0, activity);
    }
}
