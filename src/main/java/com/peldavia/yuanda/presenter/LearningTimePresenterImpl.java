/*
 * Loads paged learning-time records and the learning totals with direct OkGo GETs and sends each
 * parsed result to the view. Both methods write the same tag field from the caller's class name,
 * and onDestroy cancels requests under the latest value.
 */
package com.peldavia.yuanda.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.peldavia.yuanda.bean.LearningTimeBean;
import com.peldavia.yuanda.bean.LearningTotalBean;
import com.peldavia.yuanda.net.ApiCallback;
import com.peldavia.yuanda.net.ApiUrls;
import com.peldavia.yuanda.view.LearningTimeView;

import java.util.List;

public class LearningTimePresenterImpl implements LearningTimePresenter {

    private final LearningTimeView view;
    /**
     * Holds the tag of the most recent load only.
     */
    private String tag;

    public LearningTimePresenterImpl(LearningTimeView view) {
        this.view = view;
    }

    @Override
    public void loadRecords(int page, Context context) {
        tag = context.getClass().getSimpleName();
        OkGo.<String>get(ApiUrls.userLearnList).tag(tag).params("page", page).execute(new ApiCallback(context) {
            @Override
            public void onData(String data) {
                List<LearningTimeBean.DataBean.ListBean> list = new Gson().fromJson(data, LearningTimeBean.class).getData().getList();
                view.onRecordsLoaded(list);
                // Reuses LearningRecordPresenterImpl.PAGE_SIZE: with 10 per page, 10 records keep
                // paging open and 9 end it.
                if (list.size() < LearningRecordPresenterImpl.PAGE_SIZE) view.onLoadMoreEnd();
            }

            @Override
            public void onMessage(String msg) {
            }
        });
    }

    @Override
    public void loadTotals(Context context) {
        tag = context.getClass().getSimpleName();
        OkGo.<String>get(ApiUrls.userLearnTotal).tag(tag).execute(new ApiCallback(context) {
            @Override
            public void onData(String data) {
                // The totals request has no paging; its parsed data goes straight to showTotals.
                view.showTotals(new Gson().fromJson(data, LearningTotalBean.class).getData());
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
