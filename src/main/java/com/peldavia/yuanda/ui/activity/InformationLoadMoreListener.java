/*
 * Exam results page in through SearchLoadMoreListener, passing "exam" as its third argument.
 */
package com.peldavia.yuanda.ui.activity;

class InformationLoadMoreListener extends SearchLoadMoreListener {

    InformationLoadMoreListener(SingleSearchResultActivity activity, String subjectId) {
        super(activity, subjectId, "exam");
    }
}
