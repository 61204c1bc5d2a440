/*
 * Contract for a phone-and-password login and its teardown.
 */
package com.peldavia.yuanda.presenter;

import android.content.Context;

public interface LoginPresenter {

    void login(String phone, String password, Context context);

    void onDestroy();
}
