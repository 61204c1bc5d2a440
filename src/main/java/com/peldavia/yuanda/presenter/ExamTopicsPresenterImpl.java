/*
 * Every request goes through Calls with a handler that parses the body and calls the view. The
 * log_exam_id returned by startExam is the value loadTopics and saveAnswer take to tie questions
 * and answers to that attempt. onDestroy cancels the view's calls and drops it.
 */
package com.peldavia.yuanda.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.peldavia.yuanda.bean.AllPaperTitleBean;
import com.peldavia.yuanda.net.ApiUrls;
import com.peldavia.yuanda.view.ExamTopicsView;

/**
 * Taking a paper: start an attempt (log_exam_id), load the questions (with the user's answers when
 * an attempt is given), save each answer, collect a question.
 */
public class ExamTopicsPresenterImpl implements ExamTopicsPresenter {
    private ExamTopicsView view;

    public ExamTopicsPresenterImpl(ExamTopicsView view) {
        this.view = view;
    }

    @Override
    public void startExam(String examId, Context context) {
        // The attempt id is read as a string from data.log_exam_id, so {"data":{"log_exam_id":42}}
        // gives "42".
        Calls.post(ApiUrls.examLogExam, context, d -> view.onExamStarted(
                new Gson().fromJson(d, JsonObject.class).getAsJsonObject("data").get("log_exam_id").getAsString()), "exam_id", examId);
    }

    @Override
    public void loadTopics(String examId, String logExamId, Context context) {
        Calls.get(ApiUrls.examQuestion, context, d -> view.showTopics(new Gson().fromJson(d, AllPaperTitleBean.class).getData()),
                "exam_id", examId, "log_exam_id", logExamId);
    }

    @Override
    public void saveAnswer(String logExamId, String questionId, String answer, Context context) {
        // The empty handler ignores the reply, so the view gets no signal that an answer was
        // saved.
        Calls.post(ApiUrls.examAnswer, context, d -> { }, "log_exam_id", logExamId, "question_id", questionId, "answer", answer);
    }

    @Override
    public void collect(String questionId, int status, Context context) {
        // The view gets true only when QuestionBankDetailsPresenter.status reads 1 from the reply;
        // any other value gives false.
        Calls.post(ApiUrls.userFavoriteExam, context, d -> view.onCollected(QuestionBankDetailsPresenter.status(d) == 1),
                "question_id", questionId, "status", status);
    }

    @Override
    public void onDestroy() {
        Calls.cancel(view);
        view = null;
    }
}
