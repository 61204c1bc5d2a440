/*
 * Handles taps on the live combo lesson list. It marks the tapped position as selected in the live
 * play activity, then asks the activity to load that combo's details by its combo id.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;

import com.peldavia.yuanda.ui.adapter.LiveComboLessonListAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

class LiveComboItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final LivePlayActivity activity;

    final LiveComboLessonListAdapter adapter;

    LiveComboItemClickListener(LivePlayActivity activity, LiveComboLessonListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        activity.selectCombo(position, adapter);
        // position indexes the adapter's current data, so that data must still hold the tapped
        // row.
        activity.loadComboDetail(adapter.getData().get(position).getCombo_id());

    }
}
