/*
 * When run, opens the main screen from the launch screen and then finishes the launch screen.
 */
package com.peldavia.yuanda.ui.activity;

import android.content.Intent;

import com.peldavia.yuanda.base.MainActivity;

class DelayedMainRunnable implements Runnable {
    final LaunchActivity activity;

    DelayedMainRunnable(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Does nothing if the launch screen is already closing, so no main screen opens after the
        // user has left.
        if (activity.isFinishing()) return;
        Intent intent = new Intent(activity, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses a main screen already on the back stack instead of
        // stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
