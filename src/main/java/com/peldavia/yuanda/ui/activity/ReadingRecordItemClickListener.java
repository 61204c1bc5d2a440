/*
 * Handles a tap on a whole reading-record row. The activity's deleteMode flag decides between
 * toggling the row's selection and starting NewDetailsActivity with the record's article id.
 */
package com.peldavia.yuanda.ui.activity;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/** In delete mode a tap selects the record; otherwise it opens the article. */
class ReadingRecordItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final ReadingRecordActivity activity;

    ReadingRecordItemClickListener(ReadingRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (activity.deleteMode) {
            activity.readingRecordAdapter.toggle(position);
            // Returning here keeps a selection tap from also opening the article.
            return;
        }
        Intent intent = new Intent(activity, NewDetailsActivity.class);
        // The id is read from the adapter's item at this position, so it matches the list as
        // currently shown.
        intent.putExtra("article_id", activity.readingRecordAdapter.getItem(position).getArticle_id());
        activity.startActivity(intent);
    }
}
