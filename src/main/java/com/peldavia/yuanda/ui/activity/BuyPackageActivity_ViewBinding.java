/*
 * Sets BuyPackageActivity's three view fields from a view tree and keeps the two clickable views
 * so that unbind can detach their listeners. Every lookup throws if its id is missing, and typed
 * lookups also throw if the view has another class.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavia.yuanda.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the package list and total, and routes the back and buy buttons to onViewClicked.
 */
public class BuyPackageActivity_ViewBinding implements Unbinder {
    private BuyPackageActivity target;
    private View backView;
    private View buyView;

    @UiThread
    public BuyPackageActivity_ViewBinding(BuyPackageActivity target) {
        // With no explicit root, the activity's decor view is the tree that is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BuyPackageActivity_ViewBinding(BuyPackageActivity target, View source) {
        this.target = target;
        target.rvPackages = Utils.findRequiredViewAsType(source, R.id.rv_buy_package, "field 'rvPackages'", RecyclerView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_buy_total, "field 'tvTotal'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        backView = Utils.findRequiredView(source, R.id.img_Back, "method 'onViewClicked'");
        // The back icon and the buy button each get a separate BuyPackageClickListener instance.
        backView.setOnClickListener(new BuyPackageClickListener(this, target));
        buyView = Utils.findRequiredView(source, R.id.tv_Buy, "method 'onViewClicked'");
        buyView.setOnClickListener(new BuyPackageClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local first, so the field can be cleared while the activity's own view
        // fields are still reachable for nulling.
        BuyPackageActivity target = this.target;
        // A null target means unbind has already run; a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rvPackages = null;
        target.tvTotal = null;
        target.refreshLayout = null;
        // Listeners are detached before the view references are dropped.
        backView.setOnClickListener(null);
        backView = null;
        buyView.setOnClickListener(null);
        buyView = null;
    }
}
