/*
 * Contract for loading one subject's years and releasing the view.
 */
package com.peldavia.yuanda.presenter;

import android.content.Context;

public interface CourseListPresenter {

    void loadYears(int subjectId, Context context);

    void onDestroy();
}
