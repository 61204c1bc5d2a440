/*
 * The three loaders share one shape: a Calls GET with page and keyword, then parsing the body into
 * that list's bean, passing the items to the matching show method, and calling endIfLast.
 * onDestroy cancels the view's calls and drops the view.
 */
package com.peldavia.yuanda.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.peldavia.yuanda.bean.CollectingBean;
import com.peldavia.yuanda.bean.TakeNotesBean;
import com.peldavia.yuanda.bean.WrongTopicBean;
import com.peldavia.yuanda.net.ApiUrls;
import com.peldavia.yuanda.view.MyQuestionItemView;

import java.util.List;

/**
 * The user's attempts, wrong questions and favourite questions, a page at a time, filtered by a
 * keyword.
 */
public class MyQuestionItemPresenterImpl implements MyQuestionItemPresenter {
    private MyQuestionItemView view;

    public MyQuestionItemPresenterImpl(MyQuestionItemView view) {
        this.view = view;
    }

    @Override
    public void loadRecords(int page, String keyword, Context context) {
        Calls.get(ApiUrls.userQuestionLog, context, d -> {
            List<TakeNotesBean.DataBean.ListBean> list = new Gson().fromJson(d, TakeNotesBean.class).getData().getList();
            view.showRecords(list);
            // Runs after showRecords, so the last page's items reach the view before the end
            // signal.
            endIfLast(list);
        }, "page", page, "keyword", keyword);
    }

    @Override
    public void loadWrongTopics(int page, String keyword, Context context) {
        Calls.get(ApiUrls.userWrongExamList, context, d -> {
            List<WrongTopicBean.DataBean.ListBean> list = new Gson().fromJson(d, WrongTopicBean.class).getData().getList();
            view.showWrongTopics(list);
            endIfLast(list);
        }, "page", page, "keyword", keyword);
    }

    @Override
    public void loadCollectings(int page, String keyword, Context context) {
        Calls.get(ApiUrls.userFavoriteExamList, context, d -> {
            List<CollectingBean.DataBean.ListBean> list = new Gson().fromJson(d, CollectingBean.class).getData().getList();
            view.showCollectings(list);
            endIfLast(list);
        }, "page", page, "keyword", keyword);
    }

    /**
     * Takes List<?> so all three bean lists can share it. With a page size of 10, 6 items end
     * paging, while exactly 10 keep it open for one more request.
     */
    private void endIfLast(List<?> list) {
        if (list.size() < QuestionListPresenterImpl.PAGE_SIZE) view.onLoadMoreEnd();
    }

    @Override
    public void onDestroy() {
        Calls.cancel(view);
        view = null;
    }
}
