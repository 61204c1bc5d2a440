/*
 * Fetches subjects through Calls.get, parses the reply as SubjectBean and passes its data to the
 * view. The class has no onDestroy, so nothing is cancelled.
 */
package com.peldavia.yuanda.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.peldavia.yuanda.view.SubjectListView;
import com.peldavia.yuanda.bean.SubjectBean;
import com.peldavia.yuanda.net.ApiUrls;

public class SubjectPresenterImpl implements SubjectPresenter {
    private final SubjectListView view;

    public SubjectPresenterImpl(SubjectListView view) {
        this.view = view;
    }

    @Override
    public void loadSubjects(Context context) {
        Calls.get(ApiUrls.subject, context, d -> view.onSubjectsLoaded(new Gson().fromJson(d, SubjectBean.class).getData()));
    }
}
