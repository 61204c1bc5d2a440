/*
 * Each row shows a goods name and its price, formatted by StringUtils.formatPrice after a yuan
 * sign.
 */
package com.peldavia.yuanda.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peldavia.yuanda.R;
import com.peldavia.yuanda.bean.OrderBean;
import com.peldavia.yuanda.utils.StringUtils;

import java.util.List;

/** The goods of an order: name and price. */
public class OrderPayActivityAdapter extends BaseQuickAdapter<OrderBean.DataBean.GoodsListBean, BaseViewHolder> {

    public OrderPayActivityAdapter(int layoutResId, List<OrderBean.DataBean.GoodsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean.DataBean.GoodsListBean item) {
        // The price goes through the same formatPrice and yuan sign as the order total in
        // MyOrderListAdapter, so both screens show amounts alike.
        helper.setText(R.id.tv_Goods_Name, item.getName())
                .setText(R.id.tv_Goods_Price, "¥" + StringUtils.formatPrice(item.getPrice()));
    }
}
