/*
 * Asks for the next page of records when the list wants more, keeping the activity's current
 * search keyword.
 */
package com.peldavia.yuanda.ui.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;

class RecordLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    final MyQuestionItemActivity activity;

    RecordLoadMoreListener(MyQuestionItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMoreRequested() {
        // This increments before the request, so after page 1 the call asks for page 2.
        activity.pageIndex++;
        activity.presenter.loadRecords(activity.pageIndex, activity.searchKeyword, activity);
    }
}
