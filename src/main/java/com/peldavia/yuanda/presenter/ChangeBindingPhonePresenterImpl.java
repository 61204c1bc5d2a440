/*
 * Runs the phone rebind flow. loadInfo must run first, because it is the only method that sets the
 * tag used by the later requests and by onDestroy. User-info replies go through UserInfoCallback
 * with the view and an optional success toast text.
 */
package com.peldavia.yuanda.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.peldavia.yuanda.net.ApiUrls;
import com.peldavia.yuanda.utils.ToastUtils;
import com.peldavia.yuanda.view.ChangeBindingPhoneView;

public class ChangeBindingPhonePresenterImpl implements ChangeBindingPhonePresenter {

    private ChangeBindingPhoneView view;
    private String tag;

    public ChangeBindingPhonePresenterImpl(ChangeBindingPhoneView view) {
        this.view = view;
    }

    @Override
    public void loadInfo(Context context) {
        tag = context.getClass().getSimpleName();
        OkGo.<String>get(ApiUrls.userInfo).tag(tag).execute(new UserInfoCallback(context, view, null));
    }

    @Override
    public void sendVerifyCode(String phone, String type, Context context) {
        // This reuses the tag set by loadInfo; if loadInfo never ran, tag is still null here.
        OkGo.<String>post(ApiUrls.smsSend).tag(tag).params("phone", phone).params("type", type)
                .execute(new ResultCallback(context) {
                    @Override
                    public void onResult(boolean ok) {
                        // The toast shows only on success, but the view hears both outcomes.
                        if (ok) ToastUtils.show("验证码已发送");
                        if (view != null) view.onSendCodeResult(ok);
                    }
                });
    }

    @Override
    public void changePhone(String phone, String smsCode, Context context) {
        OkGo.<String>post(ApiUrls.userChangePhone).tag(tag).params("phone", phone).params("code", smsCode)
                .execute(new UserInfoCallback(context, view, "手机号修改成功"));
    }

    @Override
    public void onDestroy() {
        OkGo.getInstance().cancelTag(tag);
        view = null;
    }
}
