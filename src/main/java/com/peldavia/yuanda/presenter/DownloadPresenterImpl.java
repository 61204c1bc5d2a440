/*
 * Asks the server for one lesson's video, named by classroom, course, chapter and item ids, and
 * passes the parsed VideoBean to the view. Requests go straight through OkGo, tagged with the
 * caller's class name so onDestroy can cancel them; a reply on the message path is ignored.
 */
package com.peldavia.yuanda.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.peldavia.yuanda.bean.VideoBean;
import com.peldavia.yuanda.net.ApiCallback;
import com.peldavia.yuanda.net.ApiUrls;
import com.peldavia.yuanda.view.DownloadView;

public class DownloadPresenterImpl implements DownloadPresenter {

    private DownloadView view;
    private String tag;

    public DownloadPresenterImpl(DownloadView view) {
        this.view = view;
    }

    @Override
    public void loadVideo(int classroomId, int courseId, int chapterId, int itemId, Context context) {
        // Set on each call and read by onDestroy; it stays null until loadVideo has run, which is
        // why onDestroy checks it.
        tag = context.getClass().getSimpleName();
        OkGo.<String>get(ApiUrls.course).tag(tag).params("classroom_id", classroomId).params("course_id", courseId)
                .params("chapter_id", chapterId).params("item_id", itemId).execute(new ApiCallback(context) {
                    @Override
                    public void onData(String data) {
                        // view is null after onDestroy, so a late reply is dropped here.
                        if (view != null) view.onVideoUrlLoaded(new Gson().fromJson(data, VideoBean.class));
                    }

                    @Override
                    public void onMessage(String msg) {
                    }
                });
    }

    @Override
    public void onDestroy() {
        if (tag != null) OkGo.getInstance().cancelTag(tag);
        view = null;
    }
}
