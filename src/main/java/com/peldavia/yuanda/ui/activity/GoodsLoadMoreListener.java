/*
 * Goods results page in through SearchLoadMoreListener, passing "goods" as its third argument.
 */
package com.peldavia.yuanda.ui.activity;

class GoodsLoadMoreListener extends SearchLoadMoreListener {

    GoodsLoadMoreListener(SingleSearchResultActivity activity, String subjectId) {
        super(activity, subjectId, "goods");
    }
}
