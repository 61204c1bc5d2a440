/*
 * Parses the reply to ExamRecordLoader.loadExamReport into a PracticeReportBean and returns it to
 * the listener together with the position given with the request, so the caller can match the
 * report to its item.
 */
package com.peldavia.yuanda.model.studyrecord;

import android.content.Context;

import com.peldavia.yuanda.bean.PracticeReportBean;
import com.peldavia.yuanda.net.ApiCallback;
import com.peldavia.yuanda.presenter.studyrecord.ExamRecordListener;
import com.google.gson.Gson;

class PracticeReportCallback extends ApiCallback {
    final ExamRecordLoader loader;
    final ExamRecordListener listener;
    final int position;

    PracticeReportCallback(ExamRecordLoader loader, Context context, ExamRecordListener listener, int position) {
        super(context);
        this.loader = loader;
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onData(String data) {
        // Any failure in parsing or in the listener is swallowed here, so the listener may get no
        // call at all for that position.
        try {
            Gson gson = new Gson();
            PracticeReportBean bean = gson.fromJson(data, PracticeReportBean.class);
            listener.onPracticeReportLoaded(bean, position);
        } catch (Exception e) {

        }
    }

    @Override
    public void onMessage(String msg) {

    }
}
