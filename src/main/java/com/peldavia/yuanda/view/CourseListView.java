/*
 * Reports loaded years, the chosen year, errors and load failures to a course list.
 */
package com.peldavia.yuanda.view;

import java.util.List;

public interface CourseListView {

    /** years: mutable, newest first. */
    void onYearsLoaded(List<String> years);

    void onYearChanged(int year);

    void onErrorMessage(String msg);

    void onLoadFailed();
}
