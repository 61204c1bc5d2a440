/*
 * Contract for the profile screen: load info, save a nickname, and release.
 */
package com.peldavia.yuanda.presenter;

import android.content.Context;

public interface ChangeUserInfoPresenter {

    void loadInfo(Context context);

    void saveNickname(String nickname, Context context);

    void onDestroy();
}
