/*
 * Loads one combo's details and routes the result to the catalogue view: an empty combo goes to
 * onLoadEmpty, anything else to showComboDetail.
 */
package com.peldavia.yuanda.module.combo;

import android.content.Context;

import com.google.gson.Gson;
import com.peldavia.yuanda.bean.NewComboDetailBean;
import com.peldavia.yuanda.mvp.LessonCatalogueView;
import com.peldavia.yuanda.net.ApiUrls;
import com.peldavia.yuanda.presenter.Calls;

public class LessonCataloguePresenter {
    private final LessonCatalogueView view;

    public LessonCataloguePresenter(LessonCatalogueView view) {
        this.view = view;
    }

    /** A combo without classrooms ends in onLoadEmpty. */
    public void getComboDetail(String comboId, Context context) {
        // Calls.get tags the request with the context's class name and sends comboId as the id
        // param. Since no message handler is passed, a refusal reaches no view method.
        Calls.get(ApiUrls.comboNewView, context, d -> {
            NewComboDetailBean.DataBean data = new Gson().fromJson(d, NewComboDetailBean.class).getData();
            if (data == null || data.getClassRoom() == null || data.getClassRoom().isEmpty()) view.onLoadEmpty();
            else view.showComboDetail(data);
        }, "id", comboId);
    }
}
