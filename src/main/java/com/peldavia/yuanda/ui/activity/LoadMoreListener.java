/*
 * Serves one of two paged lists, chosen by which constructor ran, so exactly one of the two fields
 * is set.
 */
package com.peldavia.yuanda.ui.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;

/** Next page of the live list or of my live classes. */
class LoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    LiveListActivity liveList;
    MyLiveActivity myLive;

    LoadMoreListener(LiveListActivity activity) {
        liveList = activity;
    }

    LoadMoreListener(MyLiveActivity activity) {
        myLive = activity;
    }

    @Override
    public void onLoadMoreRequested() {
        if (liveList != null) {
            // The pre-increment moves the page before the request: after page 1, the first
            // load-more asks for page 2 and the field then stays at 2.
            liveList.presenter.getLiveList(++liveList.page, liveList.isFree, liveList.subjectId, liveList);
        } else {
            myLive.presenter.loadLiveList(++myLive.page, myLive.subjectId, myLive);
        }
    }
}
