/*
 * Loads a classroom's full details, its partial info with the user's buy status, and its last
 * watched video, and adds it to the cart. Each request goes through Calls with a classroom id as
 * the one parameter and a handler that parses the body and calls the view. One Gson instance
 * serves every handler. onDestroy cancels the view's calls and drops the view, so it is the last
 * call.
 */
package com.peldavia.yuanda.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.peldavia.yuanda.view.CourseDetailsView;
import com.peldavia.yuanda.bean.CourseDetailsBean;
import com.peldavia.yuanda.bean.LastWatchVideoBean;
import com.peldavia.yuanda.bean.PartCourseDetailsBean;
import com.peldavia.yuanda.net.ApiUrls;

public class CourseDetailsPresenterImpl implements CourseDetailsPresenter {
    private final Gson gson = new Gson();
    private CourseDetailsView view;

    public CourseDetailsPresenterImpl(CourseDetailsView view) {
        this.view = view;
    }

    @Override
    public void loadCourseDetails(int classroomId, Context context) {
        Calls.get(ApiUrls.classRoomView, context, d -> view.onCourseDetailsLoaded(gson.fromJson(d, CourseDetailsBean.class).getData()),
                "id", classroomId);
    }

    @Override
    public void loadPartCourseDetails(int classroomId, Context context) {
        // The buy-status request is sent only from inside this handler, so
        // onPartCourseDetailsLoaded always comes before showCourseInfo. The buy-status request
        // goes out only when the info handler runs.
        Calls.get(ApiUrls.classRoomClassroomInfo, context, d -> {
            view.onPartCourseDetailsLoaded(gson.fromJson(d, PartCourseDetailsBean.class).getData());
            // The buy status is the integer "data" field of the body, e.g. {"data": 1} gives
            // showCourseInfo(1).
            Calls.get(ApiUrls.classRoomBuyStatus, context, s -> view.showCourseInfo(gson.fromJson(s, JsonObject.class).get("data").getAsInt()),
                    "classroom_id", classroomId);
        }, "id", classroomId);
    }

    @Override
    public void buyCourse(int classroomId, Context context) {
        Calls.post(ApiUrls.cartAddCart, context, d -> view.goToEditOrder(), "classroom_id", classroomId);
    }

    @Override
    public void loadLastWatchVideo(int classroomId, Context context) {
        Calls.get(ApiUrls.classRoomLastRecord, context, d -> view.onLastWatchVideo(gson.fromJson(d, LastWatchVideoBean.class).getData()),
                "classroom_id", classroomId);
    }

    @Override
    public void onDestroy() {
        Calls.cancel(view);
        view = null;
    }
}
