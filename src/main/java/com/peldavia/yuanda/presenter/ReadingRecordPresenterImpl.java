/*
 * Loads article categories and reading records through OkGo, and asks the view to reload after a
 * batch delete. Only loadTypes sets tag, from the simple class name of the context. loadRecords,
 * deleteRecords and onDestroy all reuse that tag. So loadTypes must run first for their requests
 * to carry a tag that onDestroy can cancel. Failed replies produce no view call.
 */
package com.peldavia.yuanda.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.peldavia.yuanda.bean.NewTypeBean;
import com.peldavia.yuanda.bean.ReadingRecordBean;
import com.peldavia.yuanda.net.ApiCallback;
import com.peldavia.yuanda.net.ApiUrls;
import com.peldavia.yuanda.view.ReadingRecordView;

public class ReadingRecordPresenterImpl implements ReadingRecordPresenter {

    private final ReadingRecordView view;
    /**
     * Simple class name of the context given to loadTypes. Every request in this class uses it.
     */
    private String tag;

    public ReadingRecordPresenterImpl(ReadingRecordView view) {
        this.view = view;
    }

    @Override
    public void loadTypes(Context context) {
        tag = context.getClass().getSimpleName();
        OkGo.<String>get(ApiUrls.articleCategoryColumn).tag(tag).execute(new ApiCallback(context) {
            @Override
            public void onData(String data) {
                view.onTypesLoaded(new Gson().fromJson(data, NewTypeBean.class).getData());
            }

            @Override
            public void onMessage(String msg) {
            }
        });
    }

    @Override
    public void loadRecords(String type, String date, Context context) {
        GetRequest<String> request = OkGo.<String>get(ApiUrls.userPlan).tag(tag).params("type", type);
        // date is added only when given; type is always sent.
        if (date != null) request.params("date", date);
        request.execute(new ApiCallback(context) {
            @Override
            public void onData(String data) {
                view.onRecordsLoaded(new Gson().fromJson(data, ReadingRecordBean.class).getData().getList());
            }

            @Override
            public void onMessage(String msg) {
            }
        });
    }

    @Override
    public void deleteRecords(String ids, Context context) {
        OkGo.<String>post(ApiUrls.userPlanBatchDelete).tag(tag).params("ids", ids).execute(new ApiCallback(context) {
            @Override
            public void onData(String data) {
                // Reloading is left to the view rather than done here.
                view.loadRecords();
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
