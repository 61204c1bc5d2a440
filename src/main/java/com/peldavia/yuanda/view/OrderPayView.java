/*
 * Callbacks along the payment path: show the order, report the created order id, start Alipay or
 * WeChat Pay, and open the completion page.
 */
package com.peldavia.yuanda.view;


import com.peldavia.yuanda.bean.OrderBean;
import com.peldavia.yuanda.bean.WXPayBean;


public interface OrderPayView {

    void showOrder(OrderBean.DataBean orderEntity);

    void onOrderCreated(int order_id);

    void jumpToComplete(String out_trade_no, String total_amount);

    void startAliPay(String orderString);

    void startWxPay(WXPayBean.DataBean dataBean);
}
