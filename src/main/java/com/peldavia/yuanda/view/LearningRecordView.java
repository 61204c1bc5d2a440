/*
 * Receives pages of learning records and a signal that the last page arrived.
 */
package com.peldavia.yuanda.view;

import com.peldavia.yuanda.bean.LearningRecordBean;

import java.util.List;

public interface LearningRecordView {

    void onLoadMoreEnd();

    void onRecordsLoaded(List<LearningRecordBean.DataBean.ListBean> records);
}
