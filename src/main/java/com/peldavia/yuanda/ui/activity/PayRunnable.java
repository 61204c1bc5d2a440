/*
 * PayTask.payV2 blocks until the Alipay flow ends, so run must execute on a worker thread. The
 * result map reaches the activity's handler as a message.
 */
package com.peldavia.yuanda.ui.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/** Runs Alipay's payment off the main thread and hands its answer to OrderPayResultHandler. */
class PayRunnable implements Runnable {
    final OrderPayActivity activity;
    final String orderString;

    PayRunnable(OrderPayActivity activity, String orderString) {
        this.activity = activity;
        this.orderString = orderString;
    }

    @Override
    public void run() {
        Map<String, String> result = new PayTask(activity).payV2(orderString, true);
        Message msg = new Message();
        // what = 1 is the code the handler checks to recognise this result.
        msg.what = 1;
        msg.obj = result;
        activity.handler.sendMessage(msg);
    }
}
