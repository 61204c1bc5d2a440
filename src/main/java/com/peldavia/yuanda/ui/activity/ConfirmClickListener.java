/*
 * Click handler that finishes LivePlayActivity; it does not look at which view was clicked.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;

/** Confirming leaves the live room. */
class ConfirmClickListener implements View.OnClickListener {
    final LivePlayActivity activity;

    ConfirmClickListener(LivePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
