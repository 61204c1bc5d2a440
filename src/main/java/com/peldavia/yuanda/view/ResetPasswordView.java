/*
 * Reports each step of a password reset: code countdown permission, verify token, loading state,
 * errors and the result.
 */
package com.peldavia.yuanda.view;

public interface ResetPasswordView {

    void onCodeCountDownAllowed(boolean result);

    void onResetResult(boolean result);

    void onSubmitStarted();

    void setVerifyToken(String verifyToken);

    void onLoadingChanged(boolean isLoading);

    void onErrorMessage(String error);
}
