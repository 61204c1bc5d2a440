/*
 * Loads the question-list screen's filters (subjects, topic types, years), paged lists of
 * sections, papers or packages, and one section's content. onDestroy releases the screen.
 */
package com.peldavia.yuanda.presenter;

import android.content.Context;

public interface QuestionListPresenter {

    void loadSubjects(Context context);

    void loadTopicTypes(int classroomId, Context context);

    void loadYears(int subjectId, Context context);

    void loadSections(String subjectId, int page, Context context);

    void loadSectionData(String sectionId, Context context);

    void loadPapers(int page, int year, String topicId, String subjectId, Context context);

    void loadPackages(String subjectId, int page, int type, Context context);

    void onDestroy();
}
