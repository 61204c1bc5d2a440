/*
 * Child-view taps in the learning record list open MyVideoPlayActivity for the tapped row.
 */
package com.peldavia.yuanda.ui.activity;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peldavia.yuanda.bean.LearningRecordBean;

/** "继续学习" on a record: the user's player for that course, which seeks to the stored study time. */
class LearningRecordItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final LearningRecordActivity activity;

    LearningRecordItemChildClickListener(LearningRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The record is read from the activity's own adapter by position, and only its classroom
        // id goes into the intent.
        LearningRecordBean.DataBean.ListBean record = activity.adapter.getItem(position);
        Intent intent = new Intent(activity, MyVideoPlayActivity.class);
        intent.putExtra("classroom_id", record.getClassroom_id());
        activity.startActivity(intent);
    }
}
