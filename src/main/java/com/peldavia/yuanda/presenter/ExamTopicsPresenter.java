/*
 * Contract for an exam attempt: start it, load its questions, save answers one by one, and collect
 * a question.
 */
package com.peldavia.yuanda.presenter;

import android.content.Context;

public interface ExamTopicsPresenter {

    void startExam(String examId, Context context);

    void loadTopics(String examId, String logExamId, Context context);

    void saveAnswer(String logExamId, String questionId, String answer, Context context);

    void collect(String questionId, int status, Context context);

    void onDestroy();
}
