/*
 * Contract for a paged, filtered list of the user's classrooms and the subject choices.
 */
package com.peldavia.yuanda.presenter;

import android.content.Context;

public interface CurriculumPresenter {

    /** subjectId null = every subject. */
    void loadCurriculum(int page, String subjectId, String status, Context context);

    void loadSubjects(Context context);

    void onDestroy();
}
