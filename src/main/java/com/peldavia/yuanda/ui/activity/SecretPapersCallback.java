/*
 * Receives one page of secret papers through ApiCallback. Data is parsed with Gson into
 * InformationBean, and its list goes to the activity's list helper together with the refresh flag.
 * A message only calls the helper's finish and leaves pageIndex as it was.
 */
package com.peldavia.yuanda.ui.activity;

import android.content.Context;

import com.google.gson.Gson;
import com.peldavia.yuanda.bean.InformationBean;
import com.peldavia.yuanda.net.ApiCallback;

/**
 * One page of secret papers: a refresh restarts the page count, a further page advances it.
 */
class SecretPapersCallback extends ApiCallback {
    final SecretPapersActivity activity;
    final boolean isRefresh;

    SecretPapersCallback(SecretPapersActivity activity, Context context, boolean isRefresh) {
        super(context);
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onData(String data) {
        activity.listHelper.setData(new Gson().fromJson(data, InformationBean.class).getData().getList(), isRefresh);
        // Example: a refresh sets pageIndex to 1, and a further page loaded when pageIndex is 3
        // sets it to 4. The count moves only after data has been handed over.
        activity.pageIndex = isRefresh ? 1 : activity.pageIndex + 1;
    }

    @Override
    public void onMessage(String msg) {
        activity.listHelper.finish();
    }
}
