/*
 * Adds a send-code result to the user info callbacks it extends.
 */
package com.peldavia.yuanda.view;

public interface ChangeBindingPhoneView extends UserInfoView {

    void onSendCodeResult(boolean result);
}
