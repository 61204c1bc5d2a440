/*
 * Cart screen. It loads the cart through the presenter into a checkable list and shows the total
 * of the checked items. Tapping an item toggles it and updates the total. Delete sends the checked
 * ids as one comma-separated string, and checkout opens the payment screen with a JSON goods_list.
 * refresh reloads the cart, and showCart then recomputes the total.
 */
package com.peldavia.yuanda.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.peldavia.yuanda.R;
import com.peldavia.yuanda.base.BaseActivity;
import com.peldavia.yuanda.bean.CartBean;
import com.peldavia.yuanda.presenter.OrderPresenter;
import com.peldavia.yuanda.presenter.OrderPresenterImpl;
import com.peldavia.yuanda.ui.adapter.CartAdapter;
import com.peldavia.yuanda.utils.StringUtils;
import com.peldavia.yuanda.utils.ToastUtils;
import com.peldavia.yuanda.view.OrderView;

import java.math.BigDecimal;
import java.util.List;

/** The cart: check goods, delete them, or take them to checkout. */
public class EditOrderActivity extends BaseActivity implements OrderView {

    RecyclerView rvCart;
    TextView tvTotal;
    private OrderPresenter presenter;
    private CartAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.edit_order;
    }

    @Override
    public void initView() {
        presenter = new OrderPresenterImpl(this);
        rvCart.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CartAdapter(R.layout.cart_item, null);
        // Shown while the adapter has no rows.
        adapter.setEmptyView(getLayoutInflater().inflate(R.layout.order_empty, rvCart, false));
        adapter.setOnItemClickListener((a, view, position) -> {
            // The total is recomputed on every toggle.
            adapter.toggle(position);
            showTotal();
        });
        rvCart.setAdapter(adapter);
        presenter.loadCart(this);
    }

    private void showTotal() {
        // Prices are added as BigDecimal values parsed from their strings, so there is no binary
        // rounding: 19.90 and 0.10 give exactly 20.00. With nothing checked the total is 0.
        BigDecimal total = BigDecimal.ZERO;
        for (CartBean.ListBean item : adapter.getChecked()) total = total.add(new BigDecimal(item.getPrice()));
        tvTotal.setText("合计：¥" + StringUtils.formatPrice(total.toPlainString()));
    }

    @Override
    public void showCart(List<CartBean.ListBean> list) {
        adapter.setNewData(list);
        showTotal();
    }

    @Override
    public void refresh() {
        presenter.loadCart(this);
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.img_Back) {
            finish();
            return;
        }
        // Back returns before this point, so it works even when nothing is checked.
        List<CartBean.ListBean> checked = adapter.getChecked();
        if (checked.isEmpty()) {
            ToastUtils.show("请选择商品");
        } else if (view.getId() == R.id.tv_Delete) {
            StringBuilder ids = new StringBuilder();
            // A comma goes before every id except the first, so ids 3 and 7 give "3,7".
            for (CartBean.ListBean item : checked) ids.append(ids.length() == 0 ? "" : ",").append(item.getId());
            presenter.deleteCart(ids.toString(), this);
        } else {
            // The same goods_list the course screens hand to checkout.
            JsonArray goods = new JsonArray();
            for (CartBean.ListBean item : checked) {
                JsonObject goodsEntry = new JsonObject();
                goodsEntry.addProperty("classroom_id", item.getClassroom_id());
                goods.add(goodsEntry);
            }
            JsonObject goodsList = new JsonObject();
            goodsList.add("goods_list", goods);
            // Checkout gets one object per checked item, each holding only that item's
            // classroom_id, inside a goods_list array.
            startActivity(new Intent(this, OrderPayActivity.class).putExtra("goods_list", goodsList.toString()));
        }
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }
}
