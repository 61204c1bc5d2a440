/*
 * Loads subjects and pages of live classrooms for the view passed to each call. That view is cast
 * to the Context that Calls needs, so it must also be a Context. The view kept from the
 * constructor is used only by onDestroy to cancel its calls.
 */
package com.peldavia.yuanda.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.peldavia.yuanda.bean.LiveListBean;
import com.peldavia.yuanda.bean.SubjectBean;
import com.peldavia.yuanda.net.ApiUrls;
import com.peldavia.yuanda.view.LiveListView;

import java.util.List;

public class LiveListPresenterImpl implements LiveListPresenter {
    private LiveListView view;

    public LiveListPresenterImpl(LiveListView view) {
        this.view = view;
    }

    @Override
    public void loadSubjects(LiveListView view) {
        Calls.get(ApiUrls.subject, (Context) view, d -> view.onSubjectsLoaded(new Gson().fromJson(d, SubjectBean.class).getData()));
    }

    @Override
    public void getLiveList(int page, int isFree, String subjectId, LiveListView view) {
        // isFree -1, the interface's "all", is sent as null; 1 and 0 are sent as they are.
        Calls.get(ApiUrls.classRoomLiveList, (Context) view, d -> {
            List<LiveListBean.DataBean.ListBean> list = new Gson().fromJson(d, LiveListBean.class).getData().getList();
            view.onLiveListLoaded(list);
            if (list.size() < QuestionListPresenterImpl.PAGE_SIZE) view.onLoadMoreFinished();
        }, "page", page, "is_free", isFree == -1 ? null : isFree, "subject_id", subjectId);
    }

    @Override
    public void onDestroy() {
        Calls.cancel(view);
        view = null;
    }
}
