package com.peldavia.yuanda.presenter;

import android.content.Context;

import com.lzy.okgo.model.HttpParams;

public interface AddressPresenter {

    void loadAddresses(Context context);

    /** Makes the address the default one, which the checkout uses. */
    void pickAddress(int id, Context context);

    void deleteAddress(int id, Context context);

    void loadAddress(int id, Context context);

    void loadRegions(Context context);

    /** Adds the address, or changes it when params hold its id. */
    void saveAddress(HttpParams params, Context context);

    void onDestroy();
}
