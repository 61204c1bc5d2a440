/*
 * Fetches the year labels of one subject and hands them to the view as a list of strings;
 * onDestroy cancels the view's calls and drops it.
 */
package com.peldavia.yuanda.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.peldavia.yuanda.view.CourseListView;
import com.peldavia.yuanda.net.ApiUrls;

import java.util.ArrayList;

public class CourseListPresenterImpl implements CourseListPresenter {
    private CourseListView view;

    public CourseListPresenterImpl(CourseListView view) {
        this.view = view;
    }

    @Override
    public void loadYears(int subjectId, Context context) {
        // The body is parsed twice: once to a JsonObject to take its "data" array, then that array
        // to ArrayList<String> through an anonymous TypeToken that keeps the generic type, so
        // {"data":["a","b"]} yields a two-item list.
        Calls.get(ApiUrls.classRoomYears, context, d -> view.onYearsLoaded(new Gson().fromJson(
                new Gson().fromJson(d, JsonObject.class).get("data"), new TypeToken<ArrayList<String>>() {
                }.getType())), "subject_id", subjectId);
    }

    @Override
    public void onDestroy() {
        Calls.cancel(view);
        view = null;
    }
}
