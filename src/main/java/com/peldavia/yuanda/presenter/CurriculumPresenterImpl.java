/*
 * Pages through the user's classrooms, filtered by subject and status, and loads the subject list
 * for the filter; both go through Calls and pass their parsed results to the view.
 */
package com.peldavia.yuanda.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.peldavia.yuanda.bean.MyCurriculumBean;
import com.peldavia.yuanda.bean.SubjectBean;
import com.peldavia.yuanda.net.ApiUrls;
import com.peldavia.yuanda.view.CurriculumView;

import java.util.List;

/** The user's classrooms, 10 a page; a shorter page ends paging. */
public class CurriculumPresenterImpl implements CurriculumPresenter {
    private CurriculumView view;

    public CurriculumPresenterImpl(CurriculumView view) {
        this.view = view;
    }

    @Override
    public void loadCurriculum(int page, String subjectId, String status, Context context) {
        Calls.get(ApiUrls.userClassRoom, context, d -> {
            List<MyCurriculumBean.DataBean.ListBean> list = new Gson().fromJson(d, MyCurriculumBean.class).getData().getList();
            view.onCurriculumLoaded(list);
            // With a page size of 10, a page of 7 items ends paging; a full page of 10 does not,
            // so the next request, even an empty one, is the one that ends it.
            if (list.size() < QuestionListPresenterImpl.PAGE_SIZE) view.onLoadMoreEnd();
        }, "page", page, "subject_id", subjectId, "status", status);
    }

    @Override
    public void loadSubjects(Context context) {
        Calls.get(ApiUrls.subject, context, d -> view.onSubjectsLoaded(new Gson().fromJson(d, SubjectBean.class).getData()));
    }

    @Override
    public void onDestroy() {
        Calls.cancel(view);
        view = null;
    }
}
