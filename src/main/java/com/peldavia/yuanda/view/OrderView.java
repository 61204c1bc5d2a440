package com.peldavia.yuanda.view;

import com.peldavia.yuanda.bean.CartBean;
import com.peldavia.yuanda.bean.OrderBean;

import java.util.List;

/** My orders, an order's details and the cart: each screen takes the answers it asks for. */
public interface OrderView {

    /** Orders (or the cart) changed on the server. */
    void refresh();

    default void showOrder(OrderBean.DataBean order) {
    }

    default void showCart(List<CartBean.ListBean> list) {
    }
}
