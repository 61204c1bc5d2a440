package com.peldavia.yuanda.ui.activity;

/**
 * Later launches: goes on with the session check once the splash delay has passed.
 */
class DelayedStartRunnable implements Runnable {
    final LaunchActivity activity;

    DelayedStartRunnable(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.presenter != null && !activity.isFinishing()) activity.presenter.start(activity);
    }
}
