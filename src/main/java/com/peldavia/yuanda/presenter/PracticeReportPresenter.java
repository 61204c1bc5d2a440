/*
 * Loads a report by exam-log id and releases on destroy.
 */
package com.peldavia.yuanda.presenter;

import android.content.Context;

public interface PracticeReportPresenter {

    void loadReport(String logExamId, Context context);

    void onDestroy();
}
