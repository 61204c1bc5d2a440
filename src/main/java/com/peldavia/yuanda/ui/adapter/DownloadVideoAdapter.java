/*
 * Shows the downloaded lessons, one row each, by name.
 */
package com.peldavia.yuanda.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peldavia.yuanda.R;
import com.peldavia.yuanda.bean.CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean;

import java.util.List;

/** Downloaded lessons, one row each. */
public class DownloadVideoAdapter extends BaseQuickAdapter<ListBean, BaseViewHolder> {

    public DownloadVideoAdapter(List<ListBean> data) {
        // Reuses the catalogue's lesson row layout.
        super(R.layout.item_catalogue_lesson, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListBean item) {
        // The state label is always "已下载", since this list holds only downloaded lessons.
        helper.setText(R.id.tv_lesson_name, item.getName()).setText(R.id.tv_lesson_state, "已下载");
    }
}
