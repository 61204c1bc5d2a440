/*
 * Load-more listener for search results, fixed to the "teacher" kind.
 */
package com.peldavia.yuanda.ui.activity;

class TeacherLoadMoreListener extends SearchLoadMoreListener {

    TeacherLoadMoreListener(SingleSearchResultActivity activity, String subjectId) {
        super(activity, subjectId, "teacher");
    }
}
