/*
 * Loads the wrong-question book page by page and removes single questions. Requests go out through
 * Calls and each answer is routed to the view. The view reference is shared by every callback
 * until onDestroy cancels the calls tied to it and then drops it.
 */
package com.peldavia.yuanda.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.peldavia.yuanda.bean.WrongTopicBean;
import com.peldavia.yuanda.net.ApiUrls;
import com.peldavia.yuanda.view.WrongTopicView;

import java.util.List;

/**
 * The wrong-question book: pages of it, and taking a question out.
 */
public class WrongTopicPresenter {
    private WrongTopicView view;

    public WrongTopicPresenter(WrongTopicView view) {
        this.view = view;
    }

    public void loadWrongTopics(int page, Context context) {
        Calls.get(ApiUrls.userWrongExamList, context, d -> {
            // The response is parsed as WrongTopicBean and only the list inside its data part is
            // passed on.
            List<WrongTopicBean.DataBean.ListBean> list = new Gson().fromJson(d, WrongTopicBean.class).getData().getList();
            view.showWrongTopics(list);
            // A page shorter than PAGE_SIZE is taken as the last one. For example, if PAGE_SIZE
            // were 10, a page of 7 rows ends load-more.
            if (list.size() < QuestionListPresenterImpl.PAGE_SIZE) view.onLoadMoreEnd();
        }, "page", page);
    }

    public void remove(String questionId, int position, Context context) {
        // The position is handed back unchanged, so the view can remove the row it came from.
        Calls.post(ApiUrls.userDelWrongExam, context, d -> view.onWrongTopicRemoved(position), "question_id", questionId);
    }

    public void onDestroy() {
        // Calls are cancelled before the view is cleared.
        Calls.cancel(view);
        view = null;
    }
}
