/*
 * Receives subjects and pages of live sessions; onLoadMoreFinished tells the list that loading
 * more has finished.
 */
package com.peldavia.yuanda.view;

import com.peldavia.yuanda.bean.LiveListBean;
import com.peldavia.yuanda.bean.SubjectBean;

import java.util.List;

public interface LiveListView {

    void onSubjectsLoaded(List<SubjectBean.DataBean> subjectBeans);

    void onLoadMoreFinished();

    void onLiveListLoaded(List<LiveListBean.DataBean.ListBean> data);
}
