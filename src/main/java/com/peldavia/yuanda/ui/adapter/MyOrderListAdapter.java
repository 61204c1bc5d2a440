/*
 * Each row binds one order's number, a status label from statusName, its goods names one per line
 * and the total price. The cancel and pay buttons are reported as child clicks, and the screen
 * handles them.
 */
package com.peldavia.yuanda.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peldavia.yuanda.R;
import com.peldavia.yuanda.bean.OrderBean;
import com.peldavia.yuanda.utils.StringUtils;

import java.util.List;

/** One order a row: number, status, goods, amount; an unpaid order can be cancelled or paid. */
public class MyOrderListAdapter extends BaseQuickAdapter<OrderBean.DataBean, BaseViewHolder> {

    public MyOrderListAdapter(int layoutResId, List<OrderBean.DataBean> data) {
        super(layoutResId, data);
    }

    /**
     * paid and waitpay each get their own label. Every other value, null included, falls through
     * to the cancelled label.
     */
    public static String statusName(String status) {
        return "paid".equals(status) ? "已支付" : "waitpay".equals(status) ? "待支付" : "已取消";
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean.DataBean item) {
        StringBuilder goods = new StringBuilder();
        for (OrderBean.DataBean.GoodsListBean g : item.getGoods_list()) {
            // A line break goes only before the second and later names, so goods A and B give A, a
            // newline, then B. An empty goods list leaves the text empty.
            goods.append(goods.length() == 0 ? "" : "\n").append(g.getName());
        }
        boolean waitPay = "waitpay".equals(item.getStatus());
        helper.setText(R.id.tv_Order_Number, "订单号：" + item.getOrder_num())
                .setText(R.id.tv_Status, statusName(item.getStatus()))
                .setText(R.id.tv_Goods, goods)
                .setText(R.id.tv_Amount, "¥" + StringUtils.formatPrice(item.getTotal_fee()))
                .setGone(R.id.tv_Cancel_Order, waitPay)
                .setGone(R.id.tv_To_Pay, waitPay)
                .addOnClickListener(R.id.tv_Cancel_Order, R.id.tv_To_Pay);
    }
}
