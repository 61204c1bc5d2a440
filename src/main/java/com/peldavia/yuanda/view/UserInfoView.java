/*
 * Receives the user's info; ChangeBindingPhoneView extends it.
 */
package com.peldavia.yuanda.view;

import com.peldavia.yuanda.bean.UserInfoBean;

public interface UserInfoView {

    void showInfo(UserInfoBean.DataBean info);
}
