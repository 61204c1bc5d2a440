/*
 * Passes a tap on a row's child view to the reading-record adapter's toggle. The position is the
 * adapter position that BaseQuickAdapter supplies with the click.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/** The row's box (cb_Select) in delete mode. */
class ReadingRecordItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final ReadingRecordActivity activity;

    ReadingRecordItemChildClickListener(ReadingRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        activity.readingRecordAdapter.toggle(position);
    }
}
