/*
 * A paged list of orders for the status in the "status" argument. load requests one page from the
 * order endpoint. On success it records that page, replaces the rows for page 1 or appends them
 * otherwise, and ends load-more when fewer than 10 orders come back. Rows open
 * OrderDetailsActivity. The cancel button asks the host MyOrderActivity to cancel by order number,
 * and any other child button opens OrderPayActivity. onDestroyView nulls the adapter, and the
 * callbacks and refreshList check for that, so responses arriving after the view is gone are
 * dropped.
 */
package com.peldavia.yuanda.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.peldavia.yuanda.R;
import com.peldavia.yuanda.bean.OrderBean;
import com.peldavia.yuanda.bean.OrderListBean;
import com.peldavia.yuanda.net.ApiCallback;
import com.peldavia.yuanda.net.ApiUrls;
import com.peldavia.yuanda.ui.activity.MyOrderActivity;
import com.peldavia.yuanda.ui.activity.OrderDetailsActivity;
import com.peldavia.yuanda.ui.activity.OrderPayActivity;
import com.peldavia.yuanda.ui.adapter.MyOrderListAdapter;

import java.util.List;

/** The user's orders of one status ("status" argument), ten a page. */
public class MyOrderListFragment extends Fragment {

    private MyOrderListAdapter adapter;
    private RecyclerView rvOrder;
    /**
     * The last page that arrived, not the last one requested: it changes only in onData, so
     * load-more asks for page + 1 of the data already loaded.
     */
    private int page = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rvOrder = new RecyclerView(inflater.getContext());
        rvOrder.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new MyOrderListAdapter(R.layout.my_order_item, null);
        // Shown by the adapter while it has no orders.
        adapter.setEmptyView(inflater.inflate(R.layout.order_empty, rvOrder, false));
        adapter.setOnLoadMoreListener(() -> load(page + 1), rvOrder);
        adapter.setOnItemClickListener((a, view, position) -> {
            Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
            // The id is passed as a string, made by appending an empty string.
            intent.putExtra("order_id", adapter.getItem(position).getId() + "");
            startActivity(intent);
        });
        adapter.setOnItemChildClickListener((a, view, position) -> {
            OrderBean.DataBean order = adapter.getItem(position);
            if (view.getId() == R.id.tv_Cancel_Order) {
                ((MyOrderActivity) getActivity()).cancelOrder(order.getOrder_num());
            } else {
                Intent intent = new Intent(getActivity(), OrderPayActivity.class);
                intent.putExtra("tag", "立即支付");
                intent.putExtra("order_id", order.getId() + "");
                startActivity(intent);
            }
        });
        rvOrder.setAdapter(adapter);
        load(1);
        return rvOrder;
    }

    public void refreshList() {
        // Reloads from page 1 only while the view and the host exist; page 1 replaces the current
        // rows.
        if (adapter != null && getActivity() != null) load(1);
    }

    private void load(int page) {
        // Tagged with the host activity's simple class name.
        OkGo.<String>get(ApiUrls.userOrder).tag(getActivity().getClass().getSimpleName())
                .params("status", getArguments().getString("status"))
                .params("page", page)
                .execute(new ApiCallback(getActivity()) {
                    @Override
                    public void onData(String data) {
                        // The view may have been destroyed while the request was in flight.
                        if (adapter == null) return;
                        List<OrderBean.DataBean> list = new Gson().fromJson(data, OrderListBean.class).getData().getList();
                        // Uses load's page parameter captured by the callback, so a load-more for
                        // page 3 sets the field to 3 only once its data is back.
                        MyOrderListFragment.this.page = page;
                        if (page == 1) adapter.setNewData(list);
                        else adapter.addData(list);
                        // A page of 7 ends paging; a full page of 10 lets scrolling request the
                        // next one.
                        if (list.size() < 10) adapter.loadMoreEnd();
                        else adapter.loadMoreComplete();
                    }

                    @Override
                    public void onMessage(String msg) {
                        // Marks the footer as failed.
                        if (adapter != null) adapter.loadMoreFail();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Dropping the adapter together with the view lets pending callbacks see null and stop;
        // onCreateView builds a new adapter.
        adapter = null;
        super.onDestroyView();
    }
}
