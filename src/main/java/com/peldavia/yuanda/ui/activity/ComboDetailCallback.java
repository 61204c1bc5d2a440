/*
 * Parses a combo detail response with Gson and hands its classroom list to
 * LivePlayActivity.initComboSelector; server messages are ignored.
 */
package com.peldavia.yuanda.ui.activity;

import android.content.Context;

import com.google.gson.Gson;
import com.peldavia.yuanda.bean.ComboDetailBean;
import com.peldavia.yuanda.net.ApiCallback;

/** The picked combo's classrooms become the selector's tags. */
class ComboDetailCallback extends ApiCallback {
    final LivePlayActivity activity;

    ComboDetailCallback(LivePlayActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onData(String data) {
        // The whole JSON text is mapped into ComboDetailBean; only its classroom list is passed
        // on.
        activity.initComboSelector(new Gson().fromJson(data, ComboDetailBean.class).getData().getClassRoom());
    }

    /**
     * Server messages are dropped without any feedback to the user.
     */
    @Override
    public void onMessage(String msg) {
    }
}
