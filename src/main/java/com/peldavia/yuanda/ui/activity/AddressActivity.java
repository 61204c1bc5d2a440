/*
 * Lists the user's addresses through AddressPresenterImpl and reloads them in every onResume, so
 * changes made in EditAddressActivity show on return. Row taps pick an address only when the
 * launching intent carried the checkout tag; the presenter then reports back through
 * onAddressPicked, which returns to checkout. Child-view taps either open the editor for that
 * address id or delete the address.
 */
package com.peldavia.yuanda.ui.activity;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldavia.yuanda.R;
import com.peldavia.yuanda.base.BaseActivity;
import com.peldavia.yuanda.bean.AddressBean;
import com.peldavia.yuanda.presenter.AddressPresenter;
import com.peldavia.yuanda.presenter.AddressPresenterImpl;
import com.peldavia.yuanda.ui.adapter.AddressAdapter;
import com.peldavia.yuanda.view.AddressView;

import java.util.List;

/**
 * The user's addresses: add, edit, delete; with the tag "立即购买" (from checkout) a tap picks the
 * address for the order and returns to checkout.
 */
public class AddressActivity extends BaseActivity implements AddressView {

    private AddressPresenter presenter;
    private AddressAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.address;
    }

    @Override
    public void initView() {
        presenter = new AddressPresenterImpl(this);
        // Read once here and captured by the row-tap lambda below, so the picking mode stays fixed
        // for the life of this screen.
        boolean picking = "立即购买".equals(getIntent().getStringExtra("tag"));
        findViewById(R.id.img_Back).setOnClickListener(v -> finish());
        // The editor is opened without an id when adding; editing passes one below.
        findViewById(R.id.tv_Add_Address).setOnClickListener(v -> startActivity(new Intent(this, EditAddressActivity.class)));
        RecyclerView rvAddress = findViewById(R.id.rv_Address);
        rvAddress.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddressAdapter(R.layout.address_item, null);
        // The adapter shows this layout whenever the list has no rows, such as before the first
        // load or after the last delete.
        adapter.setEmptyView(getLayoutInflater().inflate(R.layout.order_empty, rvAddress, false));
        adapter.setOnItemClickListener((a, view, position) -> {
            // Outside picking mode a row tap does nothing.
            if (picking) presenter.pickAddress(adapter.getItem(position).getId(), this);
        });
        adapter.setOnItemChildClickListener((a, view, position) -> {
            // The id is read before branching, because both the edit and delete paths need it.
            int id = adapter.getItem(position).getId();
            if (view.getId() == R.id.tv_Edit) {
                startActivity(new Intent(this, EditAddressActivity.class).putExtra("id", id));
            } else {
                presenter.deleteAddress(id, this);
            }
        });
        rvAddress.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in initView also refreshes the list after the editor closes.
        presenter.loadAddresses(this);
    }

    @Override
    public void showAddresses(List<AddressBean.ListBean> list) {
        adapter.setNewData(list);
    }

    @Override
    public void onAddressPicked() {
        Intent intent = new Intent(this, OrderPayActivity.class);
        intent.putExtra("isRefreshAddress", true);
        // CLEAR_TOP together with SINGLE_TOP reuses the OrderPayActivity already on the back stack
        // and closes the screens above it. That instance receives this intent in onNewIntent, with
        // isRefreshAddress set, instead of a new one being created.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }
}
