/*
 * Load-more for a single search's article results; it only fixes the type to "article".
 */
package com.peldavia.yuanda.ui.activity;

class ArticleLoadMoreListener extends SearchLoadMoreListener {

    ArticleLoadMoreListener(SingleSearchResultActivity activity, String subjectId) {
        super(activity, subjectId, "article");
    }
}
