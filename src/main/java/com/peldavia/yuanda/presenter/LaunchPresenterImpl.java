/*
 * Decides where the app goes at launch. Without a stored token the user is a guest and goes to the
 * main screen at once. Otherwise the token is checked by fetching the user info, and the reply
 * picks navigateToMain or onError.
 */
package com.peldavia.yuanda.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.peldavia.yuanda.net.ApiCallback;
import com.peldavia.yuanda.net.ApiUrls;
import com.peldavia.yuanda.utils.AppUtils;
import com.peldavia.yuanda.utils.StringUtils;
import com.peldavia.yuanda.view.LaunchView;

public class LaunchPresenterImpl implements LaunchPresenter {

    private LaunchView view;
    private String tag;

    public LaunchPresenterImpl(LaunchView view) {
        this.view = view;
    }

    @Override
    public void start(Context context) {
        // The shared guest flag is set first, so it holds for the rest of the app whichever branch
        // runs.
        AppUtils.isGuest = StringUtils.isEmpty(AppUtils.getToken());
        if (AppUtils.isGuest) {
            view.navigateToMain();
            return;
        }
        // The guest branch returns before this, leaving tag null, which onDestroy checks before
        // cancelling.
        tag = context.getClass().getSimpleName();
        OkGo.<String>get(ApiUrls.userInfo).tag(tag)
                .execute(new ApiCallback(context) {
                    @Override
                    public void onData(String data) {
                        if (view != null) view.navigateToMain();
                    }

                    @Override
                    public void onMessage(String msg) {
                        if (view != null) view.onError();
                    }
                });
    }

    @Override
    public void onDestroy() {
        if (tag != null) OkGo.getInstance().cancelTag(tag);
        view = null;
    }
}
