/*
 * Loads a teacher's page and changes the follow state through OkGo. Both replies go to a
 * TeacherCallback, which parses a TeacherBean and shows it. Only loadTeacher sets tag, so a follow
 * request carries a tag for onDestroy only after a load has run.
 */
package com.peldavia.yuanda.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.peldavia.yuanda.bean.TeacherBean;
import com.peldavia.yuanda.net.ApiCallback;
import com.peldavia.yuanda.net.ApiUrls;
import com.peldavia.yuanda.view.TeacherView;

/** A teacher's page and following them (the followed teachers are the user's favourite teachers). */
public class TeacherPresenter {

    private final TeacherView view;
    private String tag;

    public TeacherPresenter(TeacherView view) {
        this.view = view;
    }

    public void loadTeacher(String teacherId, Context context) {
        tag = context.getClass().getSimpleName();
        OkGo.<String>get(ApiUrls.teacherNewView).tag(tag).params("id", teacherId).execute(new TeacherCallback(context));
    }

    /** follow: 1 to follow, 0 to stop; the page is shown again with the new state. */
    public void follow(String teacherId, int follow, Context context) {
        // The follow reply is parsed as a TeacherBean, just like a load.
        OkGo.<String>post(ApiUrls.teacherFollow).tag(tag).params("teacher_id", teacherId).params("status", follow)
                .execute(new TeacherCallback(context));
    }

    public void onDestroy() {
        OkGo.getInstance().cancelTag(tag);
    }

    /**
     * A non-static inner class so it can reach view. Failures show nothing here.
     */
    private class TeacherCallback extends ApiCallback {
        TeacherCallback(Context context) {
            super(context);
        }

        @Override
        public void onData(String data) {
            view.showTeacher(new Gson().fromJson(data, TeacherBean.class).getData());
        }

        @Override
        public void onMessage(String msg) {
        }
    }
}
