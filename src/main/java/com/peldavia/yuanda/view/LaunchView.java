/*
 * The launch screen is either told of an error or sent on to main.
 */
package com.peldavia.yuanda.view;

public interface LaunchView {

    void onError();

    void navigateToMain();
}
