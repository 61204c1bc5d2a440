/*
 * Posts a password change and reports the outcome to the view as a boolean. A loading dialog is
 * shown before the request goes out.
 */
package com.peldavia.yuanda.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.peldavia.yuanda.net.ApiUrls;
import com.peldavia.yuanda.view.ChangePasswordView;
import com.peldavia.yuanda.widget.dialog.LoadingDialogHelper;

public class ChangePasswordPresenterImpl implements ChangePasswordPresenter {

    private ChangePasswordView view;
    private String tag;

    public ChangePasswordPresenterImpl(ChangePasswordView view) {
        this.view = view;
    }

    @Override
    public void changePassword(String oldPassword, String password, String confirmPassword, Context context) {
        tag = context.getClass().getSimpleName();
        LoadingDialogHelper.show(context);
        // The three values are sent without any comparison here, so matching the password and its
        // confirmation is left to the server.
        OkGo.<String>post(ApiUrls.userResetPassword).tag(tag)
                .params("old_password", oldPassword)
                .params("password", password)
                .params("password_confirm", confirmPassword)
                .execute(new ResultCallback(context) {
                    @Override
                    public void onResult(boolean ok) {
                        if (view != null) view.onChangePasswordResult(ok);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // tag is set only by changePassword, so it is still null if the screen closes before any
        // attempt.
        if (tag != null) OkGo.getInstance().cancelTag(tag);
        view = null;
    }
}
