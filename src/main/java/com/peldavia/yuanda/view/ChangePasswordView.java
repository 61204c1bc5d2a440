/*
 * Receives whether a password change succeeded as one boolean.
 */
package com.peldavia.yuanda.view;

public interface ChangePasswordView {

    void onChangePasswordResult(boolean result);
}
