/*
 * Lists purchasable question-bank packages. BuyPackagePresenter loads them a page at a time;
 * pull-to-refresh is off and only load-more is used. Tapping a row toggles its selection and
 * recomputes the total from the now_price of every selected package. Buying turns the selection
 * into a GoodListBean of classroom ids and sends it, as JSON under goods_list, to
 * OrderPayActivity.
 */
package com.peldavia.yuanda.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.peldavia.yuanda.R;
import com.peldavia.yuanda.base.BaseActivity;
import com.peldavia.yuanda.bean.GoodListBean;
import com.peldavia.yuanda.bean.InformationBean;
import com.peldavia.yuanda.presenter.BuyPackagePresenter;
import com.peldavia.yuanda.ui.adapter.BuyPackageAdapter;
import com.peldavia.yuanda.utils.RecyclerRefreshBuilder;
import com.peldavia.yuanda.utils.StringUtils;
import com.peldavia.yuanda.utils.ToastUtils;
import com.peldavia.yuanda.view.BuyPackageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Buys question-bank packages: pick one or more, then check out with them as goods_list.
 */
public class BuyPackageActivity extends BaseActivity implements BuyPackageView {
    /**
     * These views, rvPackages, tvTotal and refreshLayout, are assigned by
     * BuyPackageActivity_ViewBinding, not by findViewById.
     */
    RecyclerView rvPackages;
    TextView tvTotal;
    SmartRefreshLayout refreshLayout;
    private final BuyPackageAdapter adapter = new BuyPackageAdapter();
    /**
     * Feeds pages into the adapter and the refresh layout that bind() links together.
     */
    RecyclerRefreshBuilder listHelper;
    /** The last page shown; load-more asks for the next. */
    int pageIndex;

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_package;
    }

    @Override
    public void initView() {
        rvPackages.setLayoutManager(new LinearLayoutManager(this));
        rvPackages.setAdapter(adapter);
        adapter.setEmptyView(R.layout.default_layout, rvPackages);
        adapter.setOnItemClickListener((a, view, position) -> {
            adapter.toggle(position);
            // The total is rebuilt from zero on each tap. For example, selected prices "99.5" and
            // "200" give 299.5, which is then shown through StringUtils.formatPrice. A price that
            // is not numeric makes parseDouble throw.
            double total = 0;
            for (InformationBean.DataBean.ListBean item : adapter.getSelected()) total += Double.parseDouble(item.getNow_price());
            tvTotal.setText("已选" + adapter.getSelected().size() + "个  合计：¥" + StringUtils.formatPrice(String.valueOf(total)));
        });
        listHelper = new RecyclerRefreshBuilder().bind(rvPackages, adapter, refreshLayout);
        BuyPackagePresenter presenter = new BuyPackagePresenter(this);
        refreshLayout.setEnableRefresh(false);
        // pageIndex counts the pages shown so far, so after page 1 has arrived, load-more asks for
        // page 2.
        refreshLayout.setOnLoadMoreListener(layout -> presenter.loadPackages(pageIndex + 1, this));
        // The first page is requested explicitly; its arrival in showPackages raises pageIndex
        // from 0 to 1.
        presenter.loadPackages(1, this);
    }

    @Override
    public void showPackages(List<InformationBean.DataBean.ListBean> packages) {
        listHelper.setData(packages, false);
        // Every delivered page advances the counter, an empty one included.
        pageIndex++;
    }

    /**
     * Bound to both the back icon and the buy button; any id other than back is handled as buy.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.img_Back) {
            finish();
            return;
        }
        // Only the buy path reaches this check, because back has already returned.
        if (adapter.getSelected().isEmpty()) {
            ToastUtils.show("请选择题库");
            return;
        }
        GoodListBean order = new GoodListBean();
        List<GoodListBean.GoodsListBean> goods = new ArrayList<>();
        for (InformationBean.DataBean.ListBean item : adapter.getSelected()) {
            GoodListBean.GoodsListBean bean = new GoodListBean.GoodsListBean();
            // Package ids arrive as strings; parseInt throws NumberFormatException if one is not
            // an integer.
            bean.setClassroom_id(Integer.parseInt(item.getId()));
            goods.add(bean);
        }
        order.setGoods_list(goods);
        Intent intent = new Intent(this, OrderPayActivity.class);
        // The order is serialised with Gson, and OrderPayActivity reads it back from the
        // goods_list extra.
        intent.putExtra("goods_list", new Gson().toJson(order));
        startActivity(intent);
    }
}
