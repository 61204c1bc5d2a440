package com.peldavia.yuanda.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * A tapped answer-sheet cell: returns the question's place in the whole paper (position plus the
 * sizes of the groups before it) to the exam screen, which shows that question.
 */
abstract class SheetCellClickListener implements BaseQuickAdapter.OnItemClickListener {
    final SheetActivity activity;
    final BaseQuickAdapter[] before;

    SheetCellClickListener(SheetActivity activity, BaseQuickAdapter... before) {
        this.activity = activity;
        this.before = before;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        for (BaseQuickAdapter a : before) position += a.getData().size();
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("topicPosition", position));
        activity.finish();
    }
}
