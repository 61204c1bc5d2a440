/*
 * Shows the user's orders in four tabs, each a MyOrderListFragment given a status string in its
 * arguments. The tabs and pager are wired together in initView, and the pending-payment tab can be
 * preselected through the "tag" extra. A cancel request goes through OrderPresenter. The OrderView
 * refresh callback and onNewIntent both reload every tab's list.
 */
package com.peldavia.yuanda.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldavia.yuanda.R;
import com.peldavia.yuanda.base.BaseActivity;
import com.peldavia.yuanda.presenter.OrderPresenter;
import com.peldavia.yuanda.presenter.OrderPresenterImpl;
import com.peldavia.yuanda.ui.fragment.MyOrderListFragment;
import com.peldavia.yuanda.view.OrderView;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class MyOrderActivity extends BaseActivity implements OrderView {
    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.img_Find)
    ImageView imgFind;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.vp_Order)
    ViewPager vpOrder;
    /**
     * The order of the titles fixes the tab indexes. Index 2 must stay "待支付" because initView
     * selects that index by number.
     */
    private String[] titles = {"全部", "已支付", "待支付", "已取消"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    private OrderPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.my_order;
    }

    @Override
    public void initView() {
        presenter = new OrderPresenterImpl(this);
        String tag = getIntent().getStringExtra("tag");
        for (String title : titles) {
            Fragment fragment = new MyOrderListFragment();
            Bundle bundle = new Bundle();
            // The title maps to a number, and the number maps to the status string. For example,
            // "已支付" gives 1, which gives "paid". A title with no case leaves -1, and that fragment
            // gets no "status" argument.
            int status = -1;
            switch (title) {
                case "全部":
                    status = 0;
                    break;
                case "已支付":
                    status = 1;
                    break;
                case "待支付":
                    status = 2;
                    break;
                case "已取消":
                    status = 3;
                    break;
            }
            switch (status) {
                case 0:
                    bundle.putString("status", "all");
                    break;
                case 1:
                    bundle.putString("status", "paid");
                    break;
                case 2:
                    bundle.putString("status", "waitpay");
                    break;
                case 3:
                    bundle.putString("status", "cancelled");
                    break;
            }
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        }
        tablayout.setViewPager(vpOrder, titles, this, mFragments);
        // The offscreen limit equals the tab count, so every fragment stays alive and refresh can
        // reach all of them.
        vpOrder.setOffscreenPageLimit(titles.length);
        // Only the exact value "待支付" jumps to tab 2. Any other value, or a missing one, leaves the
        // first tab selected.
        if (tag != null && tag.equals("待支付")) {
            vpOrder.setCurrentItem(2);
        }
    }

    @Override
    public void refresh() {
        // Every entry in mFragments is cast to MyOrderListFragment, so the list may hold only that
        // type.
        for (int i = 0; i < mFragments.size(); i++) {
            ((MyOrderListFragment) mFragments.get(i)).refreshList();
        }
    }

    /**
     * Public entry point for cancelling an order by number. The result comes back through the
     * OrderView callbacks.
     */
    public void cancelOrder(String order_num) {
        presenter.cancelOrder(order_num, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the activity finishes its own teardown.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A new intent reloads all tabs, but it does not read the "tag" extra again, so the
        // selected tab stays where it was.
        super.onNewIntent(intent);
        for (int i = 0; i < mFragments.size(); i++) {
            ((MyOrderListFragment) mFragments.get(i)).refreshList();
        }
    }

    @OnClick({R.id.img_Back, R.id.img_Find})
    public void onViewClicked(View view) {
        // The search icon is bound to this method, but only the back button does anything.
        if (view.getId() == R.id.img_Back) {
            finish();
        }
    }
}
