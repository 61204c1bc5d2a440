/*
 * Loads the profile and saves a new nickname, both through UserInfoCallback. The save passes a
 * success text; the load passes none.
 */
package com.peldavia.yuanda.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.peldavia.yuanda.net.ApiUrls;
import com.peldavia.yuanda.view.UserInfoView;

public class ChangeUserInfoPresenterImpl implements ChangeUserInfoPresenter {

    private UserInfoView view;
    private String tag;

    public ChangeUserInfoPresenterImpl(UserInfoView view) {
        this.view = view;
    }

    @Override
    public void loadInfo(Context context) {
        tag = context.getClass().getSimpleName();
        OkGo.<String>get(ApiUrls.userInfo).tag(tag).execute(new UserInfoCallback(context, view, null));
    }

    @Override
    public void saveNickname(String nickname, Context context) {
        // This uses the tag set by loadInfo, so loadInfo must run first for onDestroy to cancel
        // this request.
        OkGo.<String>post(ApiUrls.userInfoEdit).tag(tag).params("nickname", nickname)
                .execute(new UserInfoCallback(context, view, "保存成功"));
    }

    @Override
    public void onDestroy() {
        OkGo.getInstance().cancelTag(tag);
        view = null;
    }
}
