/*
 * Contract for the order flow: preview or load an order, submit it, request payment data, and
 * report the payment result.
 */
package com.peldavia.yuanda.presenter;

import android.content.Context;

public interface OrderPayPresenter {

    void loadConfirmOrder(String goodsList, Context context);

    void loadOrderDetail(String orderId, Context context);

    void submitOrder(String payOrderJson, Context context);

    void payOrder(int orderId, String payType, Context context);

    void submitPayResult(String resultInfo, Context context);

    void onDestroy();
}
