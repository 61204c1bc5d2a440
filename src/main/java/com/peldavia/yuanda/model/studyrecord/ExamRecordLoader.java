/*
 * Starts exam-history GET requests through OkGo, tagged with the caller's simple class name so
 * they can be cancelled by that tag, and hands each reply to a parsing callback that reports to
 * the ExamRecordListener.
 */
package com.peldavia.yuanda.model.studyrecord;

import android.content.Context;

import com.peldavia.yuanda.net.ApiUrls;
import com.peldavia.yuanda.presenter.studyrecord.ExamRecordListener;
import com.lzy.okgo.OkGo;

public class ExamRecordLoader {

    public void loadExamLogs(ExamRecordListener listener, Context context) {
        OkGo.<String>get(ApiUrls.userLogExam)
                .tag(context.getClass().getSimpleName())
                .execute(new SubjectRecordCallback(this, context, listener));
    }

    /**
     * The position is not sent to the server; it travels inside PracticeReportCallback and comes
     * back with the parsed report.
     */
    public void loadExamReport(ExamRecordListener listener, Context context, String logExamId, int position) {
        OkGo.<String>get(ApiUrls.examTotal)
                .tag(context.getClass().getSimpleName())
                .params("log_exam_id", logExamId)
                .execute(new PracticeReportCallback(this, context, listener, position));
    }
}
