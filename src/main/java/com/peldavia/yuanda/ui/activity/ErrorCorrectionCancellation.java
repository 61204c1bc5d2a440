/*
 * Reports the error-correction activity's cancelled flag to the Qiniu upload library, which polls
 * it to decide whether to abort.
 */
package com.peldavia.yuanda.ui.activity;

import com.qiniu.android.storage.UpCancellationSignal;

class ErrorCorrectionCancellation implements UpCancellationSignal {
    final ErrorCorrectionActivity activity;
    ErrorCorrectionCancellation(ErrorCorrectionActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean isCancelled() {
        return activity.cancelled;
    }
}
