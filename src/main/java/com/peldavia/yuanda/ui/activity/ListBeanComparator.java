package com.peldavia.yuanda.ui.activity;

import com.peldavia.yuanda.bean.CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean;

import java.util.Comparator;

/** Later lessons (higher ids) first; the edit list reverses it into catalogue order. */
class ListBeanComparator implements Comparator<ListBean> {
    final DownloadVideoActivity activity;

    ListBeanComparator(DownloadVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(ListBean a, ListBean b) {
        return Integer.compare(Integer.parseInt(b.getId()), Integer.parseInt(a.getId()));
    }
}
