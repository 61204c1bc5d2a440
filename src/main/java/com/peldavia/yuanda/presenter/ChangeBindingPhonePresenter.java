/*
 * Contract for rebinding the phone: load info, send a code, submit the change, and release.
 */
package com.peldavia.yuanda.presenter;

import android.content.Context;

public interface ChangeBindingPhonePresenter {

    void loadInfo(Context context);

    void sendVerifyCode(String phone, String type, Context context);

    void changePhone(String phone, String smsCode, Context context);

    void onDestroy();
}
