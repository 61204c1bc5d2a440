package com.peldavia.yuanda.ui.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Asks for the next page of favourite questions.
 */
class CollectingLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    final MyQuestionItemActivity activity;

    CollectingLoadMoreListener(MyQuestionItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMoreRequested() {
        activity.pageIndex++;
        activity.presenter.loadCollectings(activity.pageIndex, activity.searchKeyword, activity);
    }
}
