/*
 * Sends order and cart requests through OkGo and passes the parsed results to an OrderView. Each
 * request is tagged with the simple class name of the calling context, and that name is kept in
 * tag. onDestroy uses tag to cancel every request carrying it and then drops the view. The two
 * loads parse the reply with Gson and call showOrder or showCart. Cancel and delete use the
 * ResultCallback built by refreshing. Failures never reach the view from here.
 */
package com.peldavia.yuanda.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.peldavia.yuanda.bean.CartBean;
import com.peldavia.yuanda.bean.OrderBean;
import com.peldavia.yuanda.net.ApiCallback;
import com.peldavia.yuanda.net.ApiUrls;
import com.peldavia.yuanda.view.OrderView;

public class OrderPresenterImpl implements OrderPresenter {

    private OrderView view;
    private String tag;

    public OrderPresenterImpl(OrderView view) {
        this.view = view;
    }

    /** Ends in view.refresh() once the server has made the change. */
    private ResultCallback refreshing(Context context) {
        // Setting tag here is a side effect that callers depend on: they read tag right after this
        // call to tag their own request.
        tag = context.getClass().getSimpleName();
        return new ResultCallback(context) {
            @Override
            public void onResult(boolean ok) {
                // view is null after onDestroy, so a reply that arrives later is dropped.
                if (ok && view != null) view.refresh();
            }
        };
    }

    @Override
    public void cancelOrder(String order_num, Context context) {
        ResultCallback callback = refreshing(context);
        OkGo.<String>post(ApiUrls.orderRevoke).tag(tag).params("order_num", order_num).execute(callback);
    }

    @Override
    public void loadOrder(String orderId, Context context) {
        tag = context.getClass().getSimpleName();
        OkGo.<String>get(ApiUrls.order).tag(tag).params("order_id", orderId).execute(new ApiCallback(context) {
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
    public void deleteOrder(String orderId, Context context) {
        ResultCallback callback = refreshing(context);
        OkGo.<String>post(ApiUrls.orderDel).tag(tag).params("order_id", orderId).execute(callback);
    }

    @Override
    public void loadCart(Context context) {
        tag = context.getClass().getSimpleName();
        OkGo.<String>get(ApiUrls.cart).tag(tag).execute(new ApiCallback(context) {
            @Override
            public void onData(String data) {
                if (view != null) view.showCart(new Gson().fromJson(data, CartBean.class).getData().getList());
            }

            @Override
            public void onMessage(String msg) {
            }
        });
    }

    @Override
    public void deleteCart(String ids, Context context) {
        ResultCallback callback = refreshing(context);
        OkGo.<String>post(ApiUrls.cartDel).tag(tag).params("ids", ids).execute(callback);
    }

    @Override
    public void onDestroy() {
        // tag stays null until a request has been made, and then there is nothing to cancel.
        if (tag != null) OkGo.getInstance().cancelTag(tag);
        view = null;
    }
}
