/*
 * Acts as the ExamRecordListener for its own request and forwards the bean's data to the view. It
 * does this only while the view is still set.
 */
package com.peldavia.yuanda.presenter;

import android.content.Context;

import com.peldavia.yuanda.bean.PracticeReportBean;
import com.peldavia.yuanda.bean.studyrecord.SubjectRecordBean;
import com.peldavia.yuanda.model.studyrecord.ExamRecordLoader;
import com.peldavia.yuanda.presenter.studyrecord.ExamRecordListener;
import com.peldavia.yuanda.view.PracticeReportView;

import java.util.List;

/**
 * Loads one attempt's report (exam/total) through ExamRecordLoader.
 */
public class PracticeReportPresenterImpl implements PracticeReportPresenter, ExamRecordListener {
    private PracticeReportView view;

    public PracticeReportPresenterImpl(PracticeReportView view) {
        this.view = view;
    }

    @Override
    public void loadReport(String logExamId, Context context) {
        // Each call creates a new loader with position 0. The position comes back in
        // onPracticeReportLoaded, which ignores it.
        new ExamRecordLoader().loadExamReport(this, context, logExamId, 0);
    }

    @Override
    public void onPracticeReportLoaded(PracticeReportBean bean, int position) {
        if (view != null) view.showReport(bean.getData());
    }

    /**
     * Left empty because this presenter only asks the loader for a report.
     */
    @Override
    public void onSubjectRecordsLoaded(List<SubjectRecordBean.DataBean.ListBean> list) {
    }

    @Override
    public void onDestroy() {
        // view is passed to Calls.cancel before the field is cleared.
        Calls.cancel(view);
        view = null;
    }
}
