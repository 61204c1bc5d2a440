/*
 * Receives whether sending the code and registering each succeeded.
 */
package com.peldavia.yuanda.view;

public interface RegisteredAccountView {

    void onSendCodeResult(boolean result);

    void onRegisterResult(boolean result);
}
