/*
 * Handles a button tap inside a practice-record row and always opens ExamTopicsActivity for the
 * row's exam_id. A status of 1 also adds the analysis tag and the attempt's log_exam_id.
 */
package com.peldavia.yuanda.ui.activity;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peldavia.yuanda.bean.TakeNotesBean;

/**
 * An attempt's button: an unfinished paper is practised again, a handed-in one opens its analysis.
 */
class RecordItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final MyQuestionItemActivity activity;

    RecordItemChildClickListener(MyQuestionItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast assumes the adapter holds TakeNotesBean ListBean items; any other item type
        // would throw ClassCastException here.
        TakeNotesBean.DataBean.ListBean item = (TakeNotesBean.DataBean.ListBean) adapter.getData().get(position);
        Intent intent = new Intent(activity, ExamTopicsActivity.class);
        intent.putExtra("exam_id", item.getExam_id());
        // Example: status 1 with log_exam_id 42 sends exam_id, the tag and 42. Any other status
        // sends only exam_id.
        if (item.getStatus() == 1) {
            intent.putExtra("tag", "全部解析");
            intent.putExtra("log_exam_id", item.getLog_exam_id());
        }
        activity.startActivity(intent);
    }
}
