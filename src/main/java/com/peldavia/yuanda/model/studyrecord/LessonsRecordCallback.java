/*
 * Turns a successful lesson-record reply into a list for the listener, sending an empty list when
 * the JSON or its data chain cannot be read; replies with a non-success code end in the empty
 * onMessage and reach no one.
 */
package com.peldavia.yuanda.model.studyrecord;

import android.content.Context;

import com.peldavia.yuanda.bean.studyrecord.LessonsRecordBean;
import com.peldavia.yuanda.net.ApiCallback;
import com.peldavia.yuanda.presenter.studyrecord.LessonsRecordListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

class LessonsRecordCallback extends ApiCallback {
    final LessonsRecordLoader loader;
    final LessonsRecordListener listener;

    LessonsRecordCallback(LessonsRecordLoader loader, Context context, LessonsRecordListener listener) {
        super(context);

        this.loader = loader;
        this.listener = listener;
    }


    @Override
    public void onData(String data) {
        Gson gson = new Gson();
        try {
            List<LessonsRecordBean.DataBean.ListBean> list = gson.fromJson(data, LessonsRecordBean.class).getData().getList();
            listener.onLessonsRecordsLoaded(list);
        } catch (Exception e) {
            // Also reached if the listener itself throws inside the try, so it can then be called
            // twice, the second time with an empty list.
            listener.onLessonsRecordsLoaded(new ArrayList<LessonsRecordBean.DataBean.ListBean>());
        }
    }

    @Override
    public void onMessage(String msg) {

    }
}
