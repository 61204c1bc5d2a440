/*
 * Requests the next page of papers with the activity's year, topic and subject filters, raising
 * the shared page field first.
 */
package com.peldavia.yuanda.ui.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;

class PaperLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    final QuestionListActivity activity;

    PaperLoadMoreListener(QuestionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMoreRequested() {
        activity.page++;
        activity.presenter.loadPapers(activity.page, activity.year, activity.topicId, activity.subjectId, activity);
    }
}
