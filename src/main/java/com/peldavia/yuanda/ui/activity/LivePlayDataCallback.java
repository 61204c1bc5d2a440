/*
 * Parses the response into a LiveDetailComboBean and passes its combo list to LivePlayActivity:
 * first the recommend visibility is updated from the list, then the list is stored and
 * initComboList is called.
 */
package com.peldavia.yuanda.ui.activity;

import android.content.Context;

import com.google.gson.Gson;

import com.peldavia.yuanda.bean.LiveDetailComboBean;
import com.peldavia.yuanda.net.ApiCallback;

class LivePlayDataCallback extends ApiCallback {
    final LivePlayActivity activity;

    LivePlayDataCallback(LivePlayActivity forActivity, Context context) {
        super(context);
        activity = forActivity;
    }

    @Override
    public void onData(String data) {
        try {
            LiveDetailComboBean bean = new Gson().fromJson(data, LiveDetailComboBean.class);
            activity.updateRecommendVisibility(bean.getData().getComboList());
            // Assigned before initComboList is called, so that method sees the new list.
            activity.comboList = bean.getData().getComboList();
            activity.initComboList();
        } catch (Exception e) {

        }
    }

    @Override
    public void onMessage(String message) {
    }
}
