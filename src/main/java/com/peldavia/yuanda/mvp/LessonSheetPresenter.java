/*
 * Loads the chapters of one course in a classroom and hands them to the sheet view as an ArrayList
 * of ChapterBean.
 */
package com.peldavia.yuanda.mvp;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.peldavia.yuanda.bean.CourseDetailsBean.DataBean.CourseBean.ChapterBean;
import com.peldavia.yuanda.net.ApiUrls;
import com.peldavia.yuanda.presenter.Calls;

import java.util.ArrayList;

public class LessonSheetPresenter {
    private final LessonSheetView view;

    public LessonSheetPresenter(LessonSheetView view) {
        this.view = view;
    }

    public void getChapters(int classroomId, int courseId, Context context) {
        // data holds an array, so it is pulled out as a JsonElement and parsed through a
        // TypeToken. The TypeToken keeps the ChapterBean element type, which a plain
        // ArrayList.class would lose to erasure.
        Calls.get(ApiUrls.courseChapter, context, d -> view.showChapters(new Gson().fromJson(new Gson().fromJson(d, JsonObject.class).get("data"),
                new TypeToken<ArrayList<ChapterBean>>() {
                }.getType())), "classroom_id", classroomId, "course_id", courseId);
    }
}
