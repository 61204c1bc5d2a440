/*
 * Receives the practice report data to display.
 */
package com.peldavia.yuanda.view;

import com.peldavia.yuanda.bean.PracticeReportBean;

public interface PracticeReportView {

    void showReport(PracticeReportBean.DataBean dataBean);
}
