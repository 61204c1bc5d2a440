/*
 * Listens for the server's answer to a user-info request. On success it parses the JSON as a
 * UserInfoBean and hands that bean's data part to the view, first showing a toast when a message
 * was supplied.
 */
package com.peldavia.yuanda.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.peldavia.yuanda.bean.UserInfoBean;
import com.peldavia.yuanda.net.ApiCallback;
import com.peldavia.yuanda.utils.ToastUtils;
import com.peldavia.yuanda.view.UserInfoView;

/** Shows the user's info that the server answered with, after an optional success message. */
public class UserInfoCallback extends ApiCallback {

    final UserInfoView view;
    /**
     * Null means no toast is shown before the info appears; any other text is shown once per
     * successful answer.
     */
    final String doneMessage;

    public UserInfoCallback(Context context, UserInfoView view, String doneMessage) {
        super(context);
        this.view = view;
        this.doneMessage = doneMessage;
    }

    @Override
    public void onData(String data) {
        if (doneMessage != null) ToastUtils.show(doneMessage);
        view.showInfo(new Gson().fromJson(data, UserInfoBean.class).getData());
    }

    @Override
    public void onMessage(String msg) {
    }
}
