/*
 * Backs the course video screen. Every read goes through call, which tags the request with the
 * context's class name and hands a success body to a lambda only while the view is set. Each
 * lambda parses with one shared Gson and calls one view method. onDestroy cancels the last
 * recorded tag and clears the view, silencing replies still in flight. Only saveWatchProgress
 * bypasses call.
 */
package com.peldavia.yuanda.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.base.Request;
import com.peldavia.yuanda.bean.ComboDetailBean;
import com.peldavia.yuanda.bean.CourseDetailsBean;
import com.peldavia.yuanda.bean.LastWatchVideoBean;
import com.peldavia.yuanda.bean.VideoBean;
import com.peldavia.yuanda.bean.VideoRecordBean;
import com.peldavia.yuanda.net.ApiCallback;
import com.peldavia.yuanda.net.ApiUrls;
import com.peldavia.yuanda.view.CourseVideoView;

import java.util.function.Consumer;

public class ComboDetailPresenter implements BaseCoursePresenter {

    /**
     * One Gson instance is reused for every parse; it holds no per-request state.
     */
    private final Gson gson = new Gson();
    private CourseVideoView view;
    private String tag;

    public ComboDetailPresenter(CourseVideoView view) {
        this.view = view;
    }

    /** Sends the request; a success body reaches onData while the view is still there. */
    private void call(Request<String, ?> request, Context context, Consumer<String> onData) {
        // The tag is overwritten on each call, so onDestroy cancels by the most recent context's
        // class name.
        tag = context.getClass().getSimpleName();
        request.tag(tag).execute(new ApiCallback(context) {
            @Override
            public void onData(String data) {
                if (view != null) onData.accept(data);
            }

            @Override
            public void onMessage(String msg) {
            }
        });
    }

    /**
     * Adds the four ids that name one lesson. The self-bounded generic returns the caller's own
     * request type, so both GET and POST builders keep chaining.
     */
    private static <R extends Request<String, R>> R lesson(R request, int classroomId, int courseId, int chapterId, int itemId) {
        return request.params("classroom_id", classroomId).params("course_id", courseId)
                .params("chapter_id", chapterId).params("item_id", itemId);
    }

    @Override
    public void getCourseDetails(int classroomId, Context context) {
        call(OkGo.<String>get(ApiUrls.classRoomView).params("id", classroomId), context,
                data -> view.onCourseDetailLoaded(gson.fromJson(data, CourseDetailsBean.class).getData()));
    }

    @Override
    public void getVideoInfo(int classroomId, int courseId, int chapterId, int itemId, Context context, boolean autoPlay) {
        // autoPlay is not sent to the server; it travels in the closure to the view, so the same
        // request serves both a tap and an automatic start.
        call(lesson(OkGo.<String>get(ApiUrls.course), classroomId, courseId, chapterId, itemId), context,
                data -> view.onVideoInfoLoaded(gson.fromJson(data, VideoBean.class), autoPlay));
    }

    @Override
    public void getVideoRecords(int classroomId, Context context) {
        call(OkGo.<String>get(ApiUrls.courseRecordList).params("classroom_id", classroomId), context,
                data -> view.onVideoRecordsLoaded(gson.fromJson(data, VideoRecordBean.class).getData()));
    }

    @Override
    public void getLastWatchVideo(int classroomId, Context context) {
        call(OkGo.<String>get(ApiUrls.classRoomLastRecord).params("classroom_id", classroomId), context, data -> {
            LastWatchVideoBean.DataBean last = gson.fromJson(data, LastWatchVideoBean.class).getData();
            // data is checked before item_id, so a reply whose data is null does not reach
            // getItem_id.
            if (last == null || last.getItem_id() == null) view.autoPlayFirstVideo();
            else view.onLastWatchLoaded(last);
        });
    }

    @Override
    public void getWatchProgress(int classroomId, int courseId, int chapterId, int itemId, Context context) {
        // data.chapter_time is passed on as a String, leaving its conversion to the view.
        call(lesson(OkGo.<String>get(ApiUrls.courseRecord), classroomId, courseId, chapterId, itemId), context,
                data -> view.seekToSavedProgress(gson.fromJson(data, JsonObject.class)
                        .getAsJsonObject("data").get("chapter_time").getAsString()));
    }

    @Override
    public void saveWatchProgress(int classroomId, int courseId, int chapterId, int itemId, double seconds, Context context) {
        // Not tagged: a report sent as the player closes must not be cancelled by onDestroy.
        lesson(OkGo.<String>post(ApiUrls.userLogCourse), classroomId, courseId, chapterId, itemId)
                .params("chapter_time", String.valueOf(seconds)).execute(new ResultCallback(context) {
                    @Override
                    public void onResult(boolean ok) {
                    }
                });
    }

    @Override
    public void getPurchaseState(int classroomId, Context context) {
        // Unlike the bean-based parses, data is read directly as an int and passed to
        // setPurchaseState as is.
        call(OkGo.<String>get(ApiUrls.classRoomBuyStatus).params("classroom_id", classroomId), context,
                data -> view.setPurchaseState(gson.fromJson(data, JsonObject.class).get("data").getAsInt()));
    }

    @Override
    public void loadComboDetail(String comboId, Context context) {
        // The whole body, not just data, is parsed into ComboDetailBean, so the view gets the
        // top-level object.
        call(OkGo.<String>get(ApiUrls.comboView).params("id", comboId), context,
                data -> view.onComboDetailLoaded(gson.fromJson(data, ComboDetailBean.class)));
    }

    @Override
    public void onDestroy() {
        // tag is null until the first call, so a presenter destroyed before any request skips the
        // cancel.
        if (tag != null) OkGo.getInstance().cancelTag(tag);
        view = null;
    }
}
