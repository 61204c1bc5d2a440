/*
 * Logs in with phone and password through a direct OkGo POST tagged by the caller's class name,
 * showing a loading dialog first. On success it stores the returned token and clears the guest
 * flag before reporting true to the view. On the callback's message path it reports false.
 */
package com.peldavia.yuanda.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.peldavia.yuanda.bean.LoginBean;
import com.peldavia.yuanda.net.ApiCallback;
import com.peldavia.yuanda.net.ApiUrls;
import com.peldavia.yuanda.utils.AppUtils;
import com.peldavia.yuanda.view.LoginView;
import com.peldavia.yuanda.widget.dialog.LoadingDialogHelper;

public class LoginPresenterImpl implements LoginPresenter {

    private LoginView view;
    private String tag;

    public LoginPresenterImpl(LoginView view) {
        this.view = view;
    }

    @Override
    public void login(String phone, String password, Context context) {
        tag = context.getClass().getSimpleName();
        LoadingDialogHelper.show(context);
        OkGo.<String>post(ApiUrls.userLogin).tag(tag)
                .params("phone", phone)
                .params("password", password)
                .execute(new ApiCallback(context) {
                    @Override
                    public void onData(String data) {
                        // Storing the token and changing the guest flag happen even when view is
                        // null, so a login that completes after onDestroy still leaves the user
                        // signed in.
                        AppUtils.saveToken(new Gson().fromJson(data, LoginBean.class).getData().getToken());
                        AppUtils.isGuest = false;
                        if (view != null) view.onLoginResult(true);
                    }

                    @Override
                    public void onMessage(String msg) {
                        if (view != null) view.onLoginResult(false);
                    }
                });
    }

    @Override
    public void onDestroy() {
        if (tag != null) OkGo.getInstance().cancelTag(tag);
        view = null;
    }
}
