/*
 * Asks for the next page of the one-category search once the list wants more.
 */
package com.peldavia.yuanda.ui.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;

/** The next page of the one-category search, for the keyword in the box. */
class SearchLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    final SingleSearchResultActivity activity;
    final String subjectId;
    final String type;

    SearchLoadMoreListener(SingleSearchResultActivity activity, String subjectId, String type) {
        this.activity = activity;
        this.subjectId = subjectId;
        this.type = type;
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is incremented before the call, so the request after page 1 asks for page 2.
        activity.page++;
        // The type here must already be in API form, because it is passed on without the apiType
        // mapping that the search key applies.
        activity.presenter.search(subjectId, type, activity.page, activity.etSearchContent.getText().toString(), activity);
    }
}
