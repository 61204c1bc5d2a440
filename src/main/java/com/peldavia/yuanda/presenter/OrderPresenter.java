/*
 * Order and cart actions a screen asks for: load, cancel or delete orders, load or delete cart
 * items, and release on destroy.
 */
package com.peldavia.yuanda.presenter;

import android.content.Context;

public interface OrderPresenter {

    void cancelOrder(String order_num, Context context);

    void loadOrder(String orderId, Context context);

    void deleteOrder(String orderId, Context context);

    void loadCart(Context context);

    void deleteCart(String ids, Context context);

    void onDestroy();
}
