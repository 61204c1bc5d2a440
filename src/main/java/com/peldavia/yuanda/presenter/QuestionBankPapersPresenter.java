/*
 * Fetches the paper list for a classroom and subject from examIndexNew and passes it to the view.
 * This class keeps no tag and has no onDestroy.
 */
package com.peldavia.yuanda.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.peldavia.yuanda.bean.ExaminationPaperListBean;
import com.peldavia.yuanda.net.ApiUrls;
import com.peldavia.yuanda.view.QuestionBankPapersView;

/**
 * The papers of one question-bank package, optionally of one subject.
 */
public class QuestionBankPapersPresenter {
    private final QuestionBankPapersView view;

    public QuestionBankPapersPresenter(QuestionBankPapersView view) {
        this.view = view;
    }

    public void loadPapers(String classroomId, String subjectId, Context context) {
        // The reply is parsed as ExaminationPaperListBean.Page, whose data list holds the papers.
        Calls.get(ApiUrls.examIndexNew, context, d -> view.showPapers(new Gson().fromJson(d, ExaminationPaperListBean.Page.class).getData().getList()),
                "classroom_id", classroomId, "subject_id", subjectId);
    }
}
