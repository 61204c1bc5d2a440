/*
 * Asks the presenter for the next page of favourites when the list wants more, keeping the
 * activity's current search keyword.
 */
package com.peldavia.yuanda.ui.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;

class CollectingLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    final MyQuestionItemActivity activity;

    CollectingLoadMoreListener(MyQuestionItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the call, so the request asks for the next page.
        activity.pageIndex++;
        activity.presenter.loadCollectings(activity.pageIndex, activity.searchKeyword, activity);
    }
}
