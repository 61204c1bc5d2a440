/*
 * Sends a reset SMS code and sets a new password, reusing a verify token if held.
 */
package com.peldavia.yuanda.presenter;

import android.content.Context;

public interface ResetPasswordPresenter {

    void sendVerifyCode(String phone, String type, Context context);

    void resetPassword(String phone, String smsCode, String password, String confirmPassword, String verifyToken, Context context);

    void onDestroy();
}
