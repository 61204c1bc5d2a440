/*
 * Contract for question-bank screens: the subject list, a classroom's details and type list,
 * collect status and collecting, and a pay-status check by package type.
 */
package com.peldavia.yuanda.presenter;

import android.content.Context;

public interface MvpPresenter {

    void getSubjectList(Context context);

    void getQuestionBankDetails(String classroomId, Context context);

    void getTypeList(String classroomId, Context context);

    void getCollectStatus(String classroomId, String type, Context context);

    void checkPayStatus(String classroomId, int packageType, Context context);

    void collect(String classroomId, String type, int status, Context context);

    void onDestroy();
}
