/*
 * Each page request is tied to the view passed in, which is cast to Context for Calls, so it must
 * be a Context; the constructor's view serves only onDestroy.
 */
package com.peldavia.yuanda.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.peldavia.yuanda.bean.MyLiveBean;
import com.peldavia.yuanda.net.ApiUrls;
import com.peldavia.yuanda.view.LiveView;

import java.util.List;

/** The signed-in user's live classrooms, a page at a time. */
public class MyLivePresenterImpl implements MyLivePresenter {
    private LiveView view;

    public MyLivePresenterImpl(LiveView view) {
        this.view = view;
    }

    @Override
    public void loadLiveList(int page, String subjectId, LiveView view) {
        Calls.get(ApiUrls.userClassRoomLive, (Context) view, d -> {
            List<MyLiveBean.DataBean.ListBean> list = new Gson().fromJson(d, MyLiveBean.class).getData().getList();
            view.onLiveListLoaded(list);
            // A page shorter than the shared page size, e.g. 3 items when it is 10, calls
            // onLoadMoreEnd.
            if (list.size() < QuestionListPresenterImpl.PAGE_SIZE) view.onLoadMoreEnd();
        }, "page", page, "subject_id", subjectId);
    }

    @Override
    public void onDestroy() {
        Calls.cancel(view);
        view = null;
    }
}
