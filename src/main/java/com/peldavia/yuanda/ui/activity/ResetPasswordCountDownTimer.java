/*
 * Runs CodeCountDownTimer on this activity's txtGetCode view with the given total time and tick
 * interval.
 */
package com.peldavia.yuanda.ui.activity;

class ResetPasswordCountDownTimer extends CodeCountDownTimer {

    ResetPasswordCountDownTimer(ResetPasswordActivity activity, long millisInFuture, long interval) {
        super(activity.txtGetCode, millisInFuture, interval);
    }
}
