/*
 * Receives whether a login attempt succeeded as one boolean.
 */
package com.peldavia.yuanda.view;

public interface LoginView {

    void onLoginResult(boolean success);
}
