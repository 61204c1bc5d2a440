/*
 * Drives the address screens: listing, picking a default, deleting, loading one address, loading
 * regions, and adding or editing. Every request goes through Answer, which records the context's
 * class name as the tag and drops replies once onDestroy has cleared the view. Deleting chains
 * into loadAddresses, so the list refreshes itself.
 */
package com.peldavia.yuanda.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.peldavia.yuanda.bean.AddressBean;
import com.peldavia.yuanda.bean.ProvincesBean;
import com.peldavia.yuanda.net.ApiCallback;
import com.peldavia.yuanda.net.ApiUrls;
import com.peldavia.yuanda.view.AddressView;

public class AddressPresenterImpl implements AddressPresenter {

    private AddressView view;
    private String tag;

    public AddressPresenterImpl(AddressView view) {
        this.view = view;
    }

    /**
     * Base callback of every request here. Its constructor sets the shared tag field as a side
     * effect. onData forwards to onAnswer only while view is non-null, so each onAnswer may use
     * view without a check. Refusals are swallowed.
     */
    private abstract class Answer extends ApiCallback {
        Answer(Context context) {
            super(context);
            tag = context.getClass().getSimpleName();
        }

        @Override
        public void onData(String data) {
            if (view != null) onAnswer(data);
        }

        abstract void onAnswer(String data);

        @Override
        public void onMessage(String msg) {
        }
    }

    @Override
    public void loadAddresses(Context context) {
        // The request tag and Answer's recorded tag are both the context's class name, so
        // onDestroy's cancelTag reaches this call.
        OkGo.<String>get(ApiUrls.userAddressList).tag(context.getClass().getSimpleName()).execute(new Answer(context) {
            @Override
            void onAnswer(String data) {
                view.showAddresses(new Gson().fromJson(data, AddressBean.class).getData().getList());
            }
        });
    }

    @Override
    public void pickAddress(int id, Context context) {
        OkGo.<String>post(ApiUrls.userAddressPut).tag(context.getClass().getSimpleName())
                .params("id", id).params("is_default", 1).execute(new Answer(context) {
            @Override
            void onAnswer(String data) {
                view.onAddressPicked();
            }
        });
    }

    @Override
    public void deleteAddress(int id, Context context) {
        OkGo.<String>post(ApiUrls.userAddressDel).tag(context.getClass().getSimpleName()).params("id", id).execute(new Answer(context) {
            @Override
            void onAnswer(String data) {
                // The list is reloaded instead of the row being removed locally, so the shown list
                // is rebuilt from the server's answer.
                loadAddresses(context);
            }
        });
    }

    @Override
    public void loadAddress(int id, Context context) {
        OkGo.<String>get(ApiUrls.userAddressView).tag(context.getClass().getSimpleName()).params("id", id).execute(new Answer(context) {
            @Override
            void onAnswer(String data) {
                // The address sits directly under data, so the body is parsed as a tree and only
                // that element goes to Gson as a ListBean.
                view.showAddress(new Gson().fromJson(JsonParser.parseString(data).getAsJsonObject().get("data"), AddressBean.ListBean.class));
            }
        });
    }

    @Override
    public void loadRegions(Context context) {
        OkGo.<String>get(ApiUrls.userAddressRegion).tag(context.getClass().getSimpleName()).execute(new Answer(context) {
            @Override
            void onAnswer(String data) {
                view.showRegions(new Gson().fromJson(data, ProvincesBean.class));
            }
        });
    }

    @Override
    public void saveAddress(HttpParams params, Context context) {
        // An id among the params means an edit, sent to the same put endpoint that pickAddress
        // uses; without one, the address is added. Only urlParamsMap is checked for the id.
        String url = params.urlParamsMap.containsKey("id") ? ApiUrls.userAddressPut : ApiUrls.userAddress;
        OkGo.<String>post(url).tag(context.getClass().getSimpleName()).params(params).execute(new Answer(context) {
            @Override
            void onAnswer(String data) {
                view.onAddressSaved();
            }
        });
    }

    @Override
    public void onDestroy() {
        if (tag != null) OkGo.getInstance().cancelTag(tag);
        view = null;
    }
}
