/*
 * Plays a tapped downloaded lesson offline: the tapped row's item is cast to a lesson and passed,
 * with the activity, to ChapterItemClickListener.playOffline.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peldavia.yuanda.bean.CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean;

class VideoItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final DownloadVideoActivity activity;

    VideoItemClickListener(DownloadVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter is untyped here, so the cast assumes every row of the list is a lesson and
        // throws ClassCastException otherwise.
        ChapterItemClickListener.playOffline(activity, (ListBean) adapter.getItem(position));
    }
}
