/*
 * Hands in an exam attempt with its time used; releases on destroy.
 */
package com.peldavia.yuanda.presenter;

import android.content.Context;

public interface SheetPresenter {

    void submitExam(String examId, String logExamId, String useTime, Context context);

    void onDestroy();
}
