/*
 * Receives pages of learning time records, the totals, and a signal that the last page arrived.
 */
package com.peldavia.yuanda.view;

import com.peldavia.yuanda.bean.LearningTimeBean;
import com.peldavia.yuanda.bean.LearningTotalBean;

import java.util.List;

public interface LearningTimeView {

    void onLoadMoreEnd();

    void onRecordsLoaded(List<LearningTimeBean.DataBean.ListBean> records);

    void showTotals(LearningTotalBean.DataBean bean);
}
