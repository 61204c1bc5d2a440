/*
 * Search load-more for the course result type; it fixes the type string passed to
 * SearchLoadMoreListener.
 */
package com.peldavia.yuanda.ui.activity;

class CourseLoadMoreListener extends SearchLoadMoreListener {

    CourseLoadMoreListener(SingleSearchResultActivity activity, String subjectId) {
        super(activity, subjectId, "course");
    }
}
