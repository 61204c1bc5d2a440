/*
 * Parses the reply to ExamRecordLoader.loadExamLogs into its list of records for the
 * ExamRecordListener; ApiCallback calls onData only for a success code, and every other outcome
 * ends in the empty onMessage.
 */
package com.peldavia.yuanda.model.studyrecord;

import android.content.Context;

import com.peldavia.yuanda.bean.studyrecord.SubjectRecordBean;
import com.peldavia.yuanda.net.ApiCallback;
import com.peldavia.yuanda.presenter.studyrecord.ExamRecordListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

class SubjectRecordCallback extends ApiCallback {
    final ExamRecordLoader loader;
    final ExamRecordListener listener;

    SubjectRecordCallback(ExamRecordLoader loader, Context context, ExamRecordListener listener) {
        super(context);
        this.loader = loader;
        this.listener = listener;
    }


    @Override
    public void onData(String data) {
        Gson gson = new Gson();
        try {
            // If parsing throws, the listener gets an empty list, as LessonsRecordCallback sends.
            List<SubjectRecordBean.DataBean.ListBean> listBeanList = gson.fromJson(data, SubjectRecordBean.class).getData().getList();
            // Because this call sits inside the try, an exception thrown by the listener also
            // lands in the catch and triggers a second call with an empty list.
            listener.onSubjectRecordsLoaded(listBeanList);
        } catch (Exception e) {
            listener.onSubjectRecordsLoaded(new ArrayList<SubjectRecordBean.DataBean.ListBean>());
        }
    }

    @Override
    public void onMessage(String msg) {
    }
}
