/*
 * Loads the next page of sections for the activity's current subject when the list adapter asks
 * for more.
 */
package com.peldavia.yuanda.ui.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;

class SectionLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    final QuestionListActivity activity;

    SectionLoadMoreListener(QuestionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMoreRequested() {
        // Bumped before the request, so with page 1 on screen the presenter is asked for page 2.
        activity.page++;
        activity.presenter.loadSections(activity.subjectId, activity.page, activity);
    }
}
