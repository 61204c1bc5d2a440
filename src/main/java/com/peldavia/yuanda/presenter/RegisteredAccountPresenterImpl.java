/*
 * Posts the SMS and registration requests through OkGo, each tagged with the simple class name of
 * the context. Success or failure reaches the view through ResultCallback. A toast appears only on
 * success, but the view is told in both cases. onDestroy cancels the tagged requests and clears
 * the view, so late replies are dropped.
 */
package com.peldavia.yuanda.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.peldavia.yuanda.net.ApiUrls;
import com.peldavia.yuanda.utils.ToastUtils;
import com.peldavia.yuanda.view.RegisteredAccountView;
import com.peldavia.yuanda.widget.dialog.LoadingDialogHelper;

public class RegisteredAccountPresenterImpl implements RegisteredAccountPresenter {

    private RegisteredAccountView view;
    private String tag;

    public RegisteredAccountPresenterImpl(RegisteredAccountView view) {
        this.view = view;
    }

    @Override
    public void sendVerifyCode(String phone, String type, Context context) {
        tag = context.getClass().getSimpleName();
        OkGo.<String>post(ApiUrls.smsSend).tag(tag).params("phone", phone).params("type", type)
                .execute(new ResultCallback(context) {
                    @Override
                    public void onResult(boolean ok) {
                        if (ok) ToastUtils.show("验证码已发送");
                        // Also runs on failure, with false, so the view can react to either
                        // outcome.
                        if (view != null) view.onSendCodeResult(ok);
                    }
                });
    }

    @Override
    public void register(String phone, String password, int smsCode, Context context) {
        tag = context.getClass().getSimpleName();
        // The SMS code is sent as an int under the key code.
        LoadingDialogHelper.show(context);
        OkGo.<String>post(ApiUrls.userRegister).tag(tag)
                .params("phone", phone)
                .params("password", password)
                .params("code", smsCode)
                .execute(new ResultCallback(context) {
                    @Override
                    public void onResult(boolean ok) {
                        if (ok) ToastUtils.show("注册成功，请登录");
                        if (view != null) view.onRegisterResult(ok);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // tag is null if no request was made.
        if (tag != null) OkGo.getInstance().cancelTag(tag);
        view = null;
    }
}
