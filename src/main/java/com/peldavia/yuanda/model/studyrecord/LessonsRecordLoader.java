/*
 * Sends one GET to the userClassRoom endpoint with status set to all, tagged with the caller's
 * simple class name, and lets LessonsRecordCallback parse the reply for the listener.
 */
package com.peldavia.yuanda.model.studyrecord;

import android.content.Context;

import com.peldavia.yuanda.net.ApiUrls;
import com.peldavia.yuanda.presenter.studyrecord.LessonsRecordListener;
import com.lzy.okgo.OkGo;

public class LessonsRecordLoader {

    public void loadLessonsRecords(LessonsRecordListener listener, Context context) {
        OkGo.<String>get(ApiUrls.userClassRoom)
                .tag(context.getClass().getSimpleName())
                .params("status", "all")
                .execute(new LessonsRecordCallback(this, context, listener));
    }
}
