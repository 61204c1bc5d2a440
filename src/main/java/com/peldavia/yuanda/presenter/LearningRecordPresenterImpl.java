/*
 * Pages through the user's learning records, optionally for one day, with a direct OkGo GET tagged
 * by the caller's class name, and hands each page to the view. onDestroy cancels requests under
 * the last tag used.
 */
package com.peldavia.yuanda.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.peldavia.yuanda.bean.LearningRecordBean;
import com.peldavia.yuanda.net.ApiCallback;
import com.peldavia.yuanda.net.ApiUrls;
import com.peldavia.yuanda.view.LearningRecordView;

import java.util.List;

public class LearningRecordPresenterImpl implements LearningRecordPresenter {

    /** The server's page size: a shorter page is the last one. */
    public static final int PAGE_SIZE = 10;

    private LearningRecordView view;
    private String tag;

    public LearningRecordPresenterImpl(LearningRecordView view) {
        this.view = view;
    }

    @Override
    public void loadLearningRecords(int page, String date, Context context) {
        tag = context.getClass().getSimpleName();
        GetRequest<String> request = OkGo.<String>get(ApiUrls.userLearnRecord).tag(tag).params("page", page);
        // The date parameter is added only for a non-null date.
        if (date != null) request.params("date", date);
        request.execute(new ApiCallback(context) {
            @Override
            public void onData(String data) {
                List<LearningRecordBean.DataBean.ListBean> list = new Gson().fromJson(data, LearningRecordBean.class).getData().getList();
                view.onRecordsLoaded(list);
                // With PAGE_SIZE 10, a page of 4 records calls onLoadMoreEnd; a full page of 10
                // leaves loading open until a shorter page arrives.
                if (list.size() < PAGE_SIZE) view.onLoadMoreEnd();
            }

            @Override
            public void onMessage(String msg) {
            }
        });
    }

    @Override
    public void onDestroy() {
        OkGo.getInstance().cancelTag(tag);
    }
}
