package com.peldavia.yuanda.view;

import android.content.Context;

import com.peldavia.yuanda.bean.OrderBean;
import com.peldavia.yuanda.bean.WXPayBean;

import java.util.List;

public interface OrderPayView {

    void showOrder(OrderBean.DataBean orderEntity);

    void onOrderCreated(int order_id);

    void jumpToComplete(String out_trade_no, String total_amount);

    void startAliPay(String orderString);

    void startWxPay(WXPayBean.DataBean dataBean);

    void showPermissionDenied(Context context, List<String> deniedPermissions);
}
