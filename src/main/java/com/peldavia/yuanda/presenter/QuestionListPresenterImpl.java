/*
 * Every load goes through Calls.get with key/value params, parses the reply with Gson and calls
 * the matching view method. The three paged loads hand the whole page to the view first. Only then
 * do they call onLoadMoreEnd if the page is short, so the last items still appear. The filter
 * loads and loadSectionData do no paging check.
 */
package com.peldavia.yuanda.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.peldavia.yuanda.bean.ExaminationPaperListBean;
import com.peldavia.yuanda.bean.InformationBean;
import com.peldavia.yuanda.bean.SectionBean;
import com.peldavia.yuanda.bean.SubjectBean;
import com.peldavia.yuanda.bean.TypeListBean;
import com.peldavia.yuanda.net.ApiUrls;
import com.peldavia.yuanda.view.QuestionListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Question list: subjects, types, years, and pages of sections, papers or packages; a page shorter
 * than 10 ends paging.
 */
public class QuestionListPresenterImpl implements QuestionListPresenter {
    /**
     * Example: a page of 7 items ends paging. A page of exactly 10 does not, so the next page is
     * requested, and if it returns 0 items paging ends then.
     */
    static final int PAGE_SIZE = 10;
    private QuestionListView view;

    public QuestionListPresenterImpl(QuestionListView view) {
        this.view = view;
    }

    @Override
    public void loadSubjects(Context context) {
        Calls.get(ApiUrls.subject, context, d -> view.onSubjectsLoaded(new Gson().fromJson(d, SubjectBean.class).getData()));
    }

    /** classroomId 0 = the types of every paper. */
    @Override
    public void loadTopicTypes(int classroomId, Context context) {
        // A 0 id is sent as a null value instead of as 0.
        Calls.get(ApiUrls.examTypes, context, d -> view.onTopicTypesLoaded(new Gson().fromJson(d, TypeListBean.class).getData()),
                "classroom_id", classroomId == 0 ? null : classroomId);
    }

    @Override
    public void loadYears(int subjectId, Context context) {
        Calls.get(ApiUrls.examYears, context, d -> {
            // data is a JSON array of strings. It is taken out as an element of a JsonObject and
            // read again with a TypeToken, so Gson keeps String as the element type.
            List<String> years = new Gson().fromJson(new Gson().fromJson(d, com.google.gson.JsonObject.class).get("data"),
                    new TypeToken<ArrayList<String>>() {}.getType());
            view.onYearsLoaded(years);
        }, "subject_id", subjectId);
    }

    @Override
    public void loadSections(String subjectId, int page, Context context) {
        Calls.get(ApiUrls.section, context, d -> {
            List<SectionBean.DataBean.ListBean> list = new Gson().fromJson(d, SectionBean.class).getData().getList();
            view.onSectionsLoaded(list);
            if (list.size() < PAGE_SIZE) view.onLoadMoreEnd();
        }, "subject_id", subjectId, "page", page);
    }

    @Override
    public void loadSectionData(String sectionId, Context context) {
        // The section's content comes from the first entry of the returned list.
        Calls.get(ApiUrls.sectionView, context,
                d -> view.onSectionDataLoaded(new Gson().fromJson(d, SectionBean.class).getData().getList().get(0).getData()), "id", sectionId);
    }

    /** year 0 = every year. */
    @Override
    public void loadPapers(int page, int year, String topicId, String subjectId, Context context) {
        Calls.get(ApiUrls.examIndexNew, context, d -> {
            // Papers are filtered by year, by type (the topicId) and by subject_id, on top of
            // page.
            List<ExaminationPaperListBean> list = new Gson().fromJson(d, ExaminationPaperListBean.Page.class).getData().getList();
            view.onPapersLoaded(list);
            if (list.size() < PAGE_SIZE) view.onLoadMoreEnd();
        }, "page", page, "year", year, "type", topicId, "subject_id", subjectId);
    }

    @Override
    public void loadPackages(String subjectId, int page, int type, Context context) {
        Calls.get(ApiUrls.classRoomExam, context, d -> {
            List<InformationBean.DataBean.ListBean> list = new Gson().fromJson(d, InformationBean.class).getData().getList();
            view.onPackagesLoaded(list);
            if (list.size() < PAGE_SIZE) view.onLoadMoreEnd();
        }, "subject_id", subjectId, "page", page);
    }

    @Override
    public void onDestroy() {
        // view is passed to Calls.cancel before the field is cleared.
        Calls.cancel(view);
        view = null;
    }
}
