/*
 * Shows one order. initView reads the id, attaches an empty goods list and asks the OrderPresenter
 * to load the order; showOrder fills the screen when the presenter answers. Deleting also goes
 * through the presenter, whose refresh callback returns to MyOrderActivity. The id read once in
 * initView is used for both requests.
 */
package com.peldavia.yuanda.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldavia.yuanda.R;
import com.peldavia.yuanda.base.BaseActivity;
import com.peldavia.yuanda.bean.AddressBean;
import com.peldavia.yuanda.bean.OrderBean;
import com.peldavia.yuanda.presenter.OrderPresenter;
import com.peldavia.yuanda.presenter.OrderPresenterImpl;
import com.peldavia.yuanda.ui.adapter.MyOrderListAdapter;
import com.peldavia.yuanda.ui.adapter.OrderPayActivityAdapter;
import com.peldavia.yuanda.utils.StringUtils;
import com.peldavia.yuanda.utils.ToastUtils;
import com.peldavia.yuanda.view.OrderView;

/** One order ("order_id" extra): payment, buyer, address, dates, amounts, goods; delete. */
public class OrderDetailsActivity extends BaseActivity implements OrderView {

    ImageView imgBack;
    TextView tvPayType, tvName, tvPhone, tvAddress, tvOrderNumber, tvPlaceOrder, tvPayTime, tvPrice, tvFavourablePrice;
    LinearLayout llPayAmount;
    TextView tvPayAmount, tvDeleteOrder, tvLogistics;
    RecyclerView rvGoods;
    private OrderPresenter presenter;
    private OrderPayActivityAdapter goodsAdapter;
    private String orderId;

    @Override
    public int getLayoutId() {
        return R.layout.order_details;
    }

    @Override
    public void initView() {
        presenter = new OrderPresenterImpl(this);
        orderId = getIntent().getStringExtra("order_id");
        // Starts with null data; the goods arrive later through setNewData in showOrder.
        goodsAdapter = new OrderPayActivityAdapter(R.layout.order_pay_new_item, null);
        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        rvGoods.setAdapter(goodsAdapter);
        presenter.loadOrder(orderId, this);
    }

    @Override
    public void showOrder(OrderBean.DataBean order) {
        String payType = order.getPay_type();
        // The status name and the payment method share one line. A pay type other than the two
        // known codes, null included, reads as no method chosen.
        tvPayType.setText(MyOrderListAdapter.statusName(order.getStatus()) + " · "
                + ("ALI_PAY".equals(payType) ? "支付宝支付" : "WECHAT_PAY".equals(payType) ? "微信支付" : "未选择支付方式"));
        AddressBean.ListBean address = order.getAddress();
        // Without an address, name and phone go blank and the address line shows fixed text; with
        // one, region and street are joined with no separator.
        tvName.setText(address == null ? "" : address.getName());
        tvPhone.setText(address == null ? "" : address.getPhone());
        tvAddress.setText(address == null ? "无需收货地址" : address.getRegion() + address.getAddress());
        tvOrderNumber.setText(order.getOrder_num());
        tvPlaceOrder.setText(order.getCreated_at());
        // An empty or missing pay time is shown as unpaid.
        tvPayTime.setText(StringUtils.isEmpty(order.getPay_time()) ? "未支付" : order.getPay_time());
        // One formatted total feeds both the price and the amount paid, and the discount is always
        // shown as zero, so the two figures always match.
        String total = "¥" + StringUtils.formatPrice(order.getTotal_fee());
        tvPrice.setText(total);
        tvFavourablePrice.setText("¥0.00");
        tvPayAmount.setText(total);
        // The paid-amount row shows only when status is exactly "paid"; any other value, null
        // included, hides it.
        llPayAmount.setVisibility("paid".equals(order.getStatus()) ? View.VISIBLE : View.GONE);
        goodsAdapter.setNewData(order.getGoods_list());
    }

    /** The order was deleted: back to my orders, whose lists reload. */
    @Override
    public void refresh() {
        ToastUtils.show("订单已删除");
        // CLEAR_TOP with SINGLE_TOP returns to a MyOrderActivity already in the task instead of
        // stacking another.
        startActivity(new Intent(this, MyOrderActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.img_Back) {
            finish();
        } else if (view.getId() == R.id.tv_Delete_Order) {
            // The screen stays open until the presenter calls refresh.
            presenter.deleteOrder(orderId, this);
        } else {
            // Courses are delivered online; no order is shipped.
            ToastUtils.show("暂无物流信息");
        }
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }
}
