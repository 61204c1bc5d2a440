/*
 * Sends a registration SMS code and registers a phone with a password and that code.
 */
package com.peldavia.yuanda.presenter;

import android.content.Context;

public interface RegisteredAccountPresenter {

    void sendVerifyCode(String phone, String type, Context context);

    void register(String phone, String password, int smsCode, Context context);

    void onDestroy();
}
