/*
 * Runs a two-step password reset. First the SMS code is validated in exchange for a token, then
 * the new password is posted with that token. resetPassword shows loading and skips validation
 * when the view already holds a token. submit sends the password, and done hides loading, shows
 * any error and reports the result. All requests share the tag built from the context's simple
 * class name, which onDestroy cancels before clearing the view.
 */
package com.peldavia.yuanda.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.peldavia.yuanda.bean.LoginBean;
import com.peldavia.yuanda.net.ApiCallback;
import com.peldavia.yuanda.net.ApiUrls;
import com.peldavia.yuanda.utils.ToastUtils;
import com.peldavia.yuanda.view.ResetPasswordView;

public class ResetPasswordPresenterImpl implements ResetPasswordPresenter {

    private ResetPasswordView view;
    private String tag;

    public ResetPasswordPresenterImpl(ResetPasswordView view) {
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
                        if (view != null) view.onCodeCountDownAllowed(ok);
                    }
                });
    }

    /** The sms code is first traded for a verify token (kept by the view), which then sets the password. */
    @Override
    public void resetPassword(String phone, String smsCode, String password, String confirmPassword, String verifyToken, Context context) {
        tag = context.getClass().getSimpleName();
        // onSubmitStarted and loading are called first, so both paths below run with the loading
        // state shown.
        view.onSubmitStarted();
        view.onLoadingChanged(true);
        // When a token is present, the SMS check is skipped and the password goes straight to
        // submit.
        if (verifyToken != null) {
            submit(phone, password, confirmPassword, verifyToken, context);
            return;
        }
        OkGo.<String>post(ApiUrls.userForgetValidate).tag(tag).params("phone", phone).params("code", smsCode)
                .execute(new ApiCallback(context) {
                    @Override
                    public void onData(String data) {
                        String token = new Gson().fromJson(data, LoginBean.class).getData().getToken();
                        // Checked after parsing: if the screen is gone, the password is not
                        // submitted.
                        if (view == null) return;
                        view.setVerifyToken(token);
                        submit(phone, password, confirmPassword, token, context);
                    }

                    @Override
                    public void onMessage(String msg) {
                        done(false, msg);
                    }
                });
    }

    private void submit(String phone, String password, String confirmPassword, String token, Context context) {
        OkGo.<String>post(ApiUrls.userForgetPassword).tag(tag)
                .params("phone", phone)
                .params("password", password)
                .params("password_confirm", confirmPassword)
                .params("token", token)
                .execute(new ApiCallback(context) {
                    @Override
                    public void onData(String data) {
                        ToastUtils.show("密码重置成功，请登录");
                        done(true, null);
                    }

                    @Override
                    public void onMessage(String msg) {
                        // Clearing the token on failure makes the next attempt validate the SMS
                        // code again.
                        if (view != null) view.setVerifyToken(null);
                        done(false, msg);
                    }
                });
    }

    /**
     * Hides loading before the error and the result reach the view.
     */
    private void done(boolean ok, String msg) {
        if (view == null) return;
        view.onLoadingChanged(false);
        if (!ok) view.onErrorMessage(msg);
        view.onResetResult(ok);
    }

    @Override
    public void onDestroy() {
        // tag is null until a request has been sent.
        if (tag != null) OkGo.getInstance().cancelTag(tag);
        view = null;
    }
}
