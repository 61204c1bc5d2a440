/*
 * Receives loaded subject records, and a practice report tied to the list position it was
 * requested for.
 */
package com.peldavia.yuanda.presenter.studyrecord;

import com.peldavia.yuanda.bean.PracticeReportBean;
import com.peldavia.yuanda.bean.studyrecord.SubjectRecordBean;

import java.util.List;

public interface ExamRecordListener {

    void onSubjectRecordsLoaded(List<SubjectRecordBean.DataBean.ListBean> list);

    void onPracticeReportLoaded(PracticeReportBean bean, int position);
}
