/*
 * Loads one page of question-bank packages through Calls.get and passes that page's list to the
 * view.
 */
package com.peldavia.yuanda.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.peldavia.yuanda.bean.InformationBean;
import com.peldavia.yuanda.net.ApiUrls;
import com.peldavia.yuanda.view.BuyPackageView;

/**
 * The question-bank packages on sale, a page at a time.
 */
public class BuyPackagePresenter {
    private final BuyPackageView view;

    public BuyPackagePresenter(BuyPackageView view) {
        this.view = view;
    }

    public void loadPackages(int page, Context context) {
        // Calls.get passes no message handler, so a refusal calls no view method.
        Calls.get(ApiUrls.classRoomExam, context, d -> view.showPackages(new Gson().fromJson(d, InformationBean.class).getData().getList()), "page", page);
    }
}
