/*
 * Drives ordering and payment with direct OkGo requests that share one tag taken from the caller's
 * class name. A preview or an existing order is loaded after the payment methods. A submitted
 * order returns its id, payment data starts the chosen app pay, and the returned result is posted
 * back for the trade number and amount. Handlers check for the null view that onDestroy sets.
 */
package com.peldavia.yuanda.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.base.Request;
import com.peldavia.yuanda.base.MainApplication;
import com.peldavia.yuanda.bean.OrderBean;
import com.peldavia.yuanda.bean.WXPayBean;
import com.peldavia.yuanda.net.ApiCallback;
import com.peldavia.yuanda.net.ApiUrls;
import com.peldavia.yuanda.view.OrderPayView;


public class OrderPayPresenterImpl implements OrderPayPresenter {

    private OrderPayView view;
    private String tag;

    public OrderPayPresenterImpl(OrderPayView view) {
        this.view = view;
    }

    @Override
    public void loadConfirmOrder(String goodsList, Context context) {
        // The preview is a POST of the goods list; it gets its tag and is sent only inside
        // loadOrder.
        loadOrder(OkGo.<String>post(ApiUrls.orderSubmitPreview).params("goods_list", goodsList), context);
    }

    @Override
    public void loadOrderDetail(String orderId, Context context) {
        loadOrder(OkGo.<String>get(ApiUrls.order).params("order_id", orderId), context);
    }

    /** The allowed payment methods (MainApplication.payChannel) first, then the order. */
    private void loadOrder(Request<String, ?> request, Context context) {
        tag = context.getClass().getSimpleName();
        // The order request is sent only from this handler, so payChannel is set before showOrder;
        // if this reply never reaches onData, the order is never requested.
        OkGo.<String>get(ApiUrls.orderPaymentMethod).tag(tag).execute(new ApiCallback(context) {
            @Override
            public void onData(String data) {
                // Reads data.pay_channel as an int into a static shared field, e.g.
                // {"data":{"pay_channel":3}} sets it to 3.
                MainApplication.payChannel = data(data).get("pay_channel").getAsInt();
                request.tag(tag).execute(new ApiCallback(context) {
                    @Override
                    public void onData(String data) {
                        if (view != null) view.showOrder(new Gson().fromJson(data, OrderBean.class).getData());
                    }

                    @Override
                    public void onMessage(String msg) {
                    }
                });
            }

            @Override
            public void onMessage(String msg) {
            }
        });
    }

    @Override
    public void submitOrder(String payOrderJson, Context context) {
        tag = context.getClass().getSimpleName();
        OkGo.<String>post(ApiUrls.orderSubmit).tag(tag).params("order", payOrderJson).execute(new ApiCallback(context) {
            @Override
            public void onData(String data) {
                // The new order's id comes from data.order_id, the int that payOrder later takes.
                if (view != null) view.onOrderCreated(data(data).get("order_id").getAsInt());
            }

            @Override
            public void onMessage(String msg) {
            }
        });
    }

    @Override
    public void payOrder(int orderId, String payType, Context context) {
        tag = context.getClass().getSimpleName();
        OkGo.<String>post(ApiUrls.orderPayData).tag(tag).params("order_id", orderId).params("pay_type", payType)
                .execute(new ApiCallback(context) {
                    @Override
                    public void onData(String data) {
                        if (view == null) return;
                        // Only the exact string WECHAT_PAY goes to startWxPay with a parsed
                        // WXPayBean; any other payType goes to startAliPay with the string held in
                        // "data".
                        if (payType.equals("WECHAT_PAY")) {
                            view.startWxPay(new Gson().fromJson(data, WXPayBean.class).getData());
                        } else {
                            view.startAliPay(JsonParser.parseString(data).getAsJsonObject().get("data").getAsString());
                        }
                    }

                    @Override
                    public void onMessage(String msg) {
                    }
                });
    }

    @Override
    public void submitPayResult(String resultInfo, Context context) {
        tag = context.getClass().getSimpleName();
        OkGo.<String>post(ApiUrls.orderAppReturn).tag(tag).params("result", resultInfo).execute(new ApiCallback(context) {
            @Override
            public void onData(String data) {
                JsonObject paid = data(data);
                // out_trade_no and total_amount are read as strings, so a numeric amount such as
                // 9.9 arrives as "9.9".
                if (view != null) view.jumpToComplete(paid.get("out_trade_no").getAsString(), paid.get("total_amount").getAsString());
            }

            @Override
            public void onMessage(String msg) {
            }
        });
    }

    /**
     * Parses a reply body and returns its "data" object; a body whose data is a string, like the
     * reply that payOrder sends to startAliPay, is read without this helper.
     */
    static JsonObject data(String body) {
        return JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data");
    }

    @Override
    public void onDestroy() {
        if (tag != null) OkGo.getInstance().cancelTag(tag);
        view = null;
    }
}
