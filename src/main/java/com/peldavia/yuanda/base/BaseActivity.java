/*
 * Base screen that runs a fixed setup sequence in onCreate and keeps AppUtils.networkType current.
 * onCreate seeds the network type, registers a connectivity receiver, sets the layout from
 * getLayoutId, binds views with ButterKnife, and then calls the init hooks in a set order. The
 * receiver sends each change through onNetworkChanged, and onDestroy unregisters it. Subclasses
 * override the empty hooks they need, and requestPermission routes refusals to the overridable
 * showPermissionDenied.
 */
package com.peldavia.yuanda.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.peldavia.yuanda.ui.custom_view.TitleBar;
import com.peldavia.yuanda.utils.AppUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

import butterknife.ButterKnife;

public abstract class BaseActivity extends AppCompatActivity {

    protected Context context;
    /**
     * Both fields point at this activity once onCreate has run and are null before that.
     */
    protected Context mContext;

    /**
     * Each connectivity broadcast is turned into a type code and passed to onNetworkChanged, so
     * overriding that method can replace the AppUtils update.
     */
    private final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onNetworkChanged(networkType(context));
        }
    };

    /** 0 mobile data, 1 Wi-Fi, -1 no network. */
    public static int networkType(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // A null active network and one that is not yet connected both count as no network.
        if (info == null || !info.isConnected()) return -1;
        // Every connected type other than Wi-Fi, such as mobile data or Ethernet, yields 0.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 0;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = mContext = this;
        initStatusBar();
        // Seeded before registering, so the value is set even before any broadcast arrives.
        AppUtils.networkType = networkType(this);
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // getLayoutId falls back to getLayoutResId, which returns 0, so a subclass overrides one
        // of the two to supply its layout.
        setContentView(getLayoutId());
        // Must come after setContentView, because ButterKnife looks views up in the inflated
        // layout.
        ButterKnife.bind(this);
        // The hooks run in this order after binding, so initView and initViews already see the
        // bound views.
        initPresenter();
        initView();
        initViews();
        initData();
        initListener();
    }

    public int getLayoutId() {
        return getLayoutResId();
    }

    public int getLayoutResId() {
        return 0;
    }

    public void initPresenter() {
    }

    public void initView() {
    }

    public void initViews() {
    }

    public void initData() {
    }

    public void initListener() {
    }

    public void initTitleBar(TitleBar titleBar, String title) {
        titleBar.setTitle(title);
        titleBar.setOnBackClickListener(v -> finish());
    }

    public void initStatusBar() {
    }

    public void onNetworkChanged(int type) {
        AppUtils.networkType = type;
    }

    /** Asks for the permissions; onGranted runs once all are granted, a refusal goes to showPermissionDenied. */
    public void requestPermission(Action<List<String>> onGranted, String... permissions) {
        // The denied list reaches showPermissionDenied with this activity as the context.
        AndPermission.with(this).runtime().permission(permissions).onGranted(onGranted)
                .onDenied(denied -> showPermissionDenied(this, denied)).start();
    }

    public void showPermissionDenied(Context context, List<String> deniedPermissions) {
    }

    public void handlePermission(int permissionType) {
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super, matching the single registration made in onCreate.
        unregisterReceiver(networkReceiver);
        super.onDestroy();
    }
}
