/*
 * Loads the next page of wrong questions when the list scrolls to its end, keeping the activity's
 * search keyword.
 */
package com.peldavia.yuanda.ui.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;

class WrongQuestionLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    final MyQuestionItemActivity activity;

    WrongQuestionLoadMoreListener(MyQuestionItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMoreRequested() {
        // The page index is raised before the request, so the call asks for the page after the
        // last one loaded.
        activity.pageIndex++;
        activity.presenter.loadWrongTopics(activity.pageIndex, activity.searchKeyword, activity);
    }
}
