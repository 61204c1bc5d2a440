/*
 * Runs CodeCountDownTimer on this activity's txtGetCode view with the given total time and tick
 * interval.
 */
package com.peldavia.yuanda.ui.activity;

class RegisteredAccountCountDownTimer extends CodeCountDownTimer {

    RegisteredAccountCountDownTimer(RegisteredAccountActivity activity, long millisInFuture, long interval) {
        super(activity.txtGetCode, millisInFuture, interval);
    }
}
