/*
 * Contract for changing the password with the old, new and confirmed values.
 */
package com.peldavia.yuanda.presenter;

import android.content.Context;

public interface ChangePasswordPresenter {

    void changePassword(String oldPassword, String password, String confirmPassword, Context context);

    void onDestroy();
}
