/*
 * Handles payment results posted as Message objects whose what is 1 and whose obj is a Map of
 * result fields. Each result is wrapped in a PayResult and branched on its status string. A "9000"
 * status passes the result info to the activity's presenter. Any other status posts
 * EventMessage(4), shows a cancel toast, reopens MainActivity with MyOrderActivity on top and then
 * finishes the payment screen.
 */
package com.peldavia.yuanda.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.peldavia.yuanda.base.MainActivity;
import com.peldavia.yuanda.bean.PayResult;
import com.peldavia.yuanda.utils.EventMessage;
import com.peldavia.yuanda.utils.ToastUtils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

class OrderPayResultHandler extends Handler {
    final OrderPayActivity activity;

    OrderPayResultHandler(OrderPayActivity forActivity) {
        activity = forActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages with any other what value are ignored.
        if (msg.what == 1) {
            // msg.obj must be a Map; any other object fails with a ClassCastException here.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResult();
            // A null status compares unequal to "9000" in TextUtils.equals below, so it takes the
            // failure path.
            String resultStatus = payResult.getResultStatus();
            Log.e("!!!!", resultInfo + "错误INFO");
            Log.e("!!!!", resultStatus + "状态码");
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                activity.presenter.submitPayResult(resultInfo, activity);
            } else {
                // 判断resultStatus 为非"9000"则代表可能支付失败
                EventBus.getDefault().post(new EventMessage(4));
                ToastUtils.show("订单支付取消");

                // startActivities builds a back stack: MyOrderActivity is shown with MainActivity
                // beneath it, and the flags on the first intent reuse an existing MainActivity and
                // clear whatever is above it.
                Intent[] intents = new Intent[2];

                intents[0] = new Intent(activity, MainActivity.class);
                intents[1] = new Intent(activity, MyOrderActivity.class);
                intents[0].addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivities(intents);
                activity.finish();
            }
        }
    }
}
