/*
 * One listener serves two screens, and whether single is non-null picks the path. The
 * single-category path resets to page 1, clears the shown data and searches through the presenter,
 * mapping the label with SearchPresenterImpl.apiType. The MyQuestionItemActivity path stores the
 * keyword, resets pageIndex to 1 and reloads the list that type selects: 0 records, 1 wrong
 * topics, 2 collections.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.peldavia.yuanda.presenter.SearchPresenterImpl;
import com.peldavia.yuanda.utils.ToastUtils;

/**
 * The keyboard's search key: reloads the screen's list from page 1 for the typed keyword.
 */
class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final MyQuestionItemActivity activity;
    /**
     * Null on the MyQuestionItemActivity path; set only by the single-category constructor.
     */
    SingleSearchResultActivity single;
    String curType, subjectId;

    SearchEditorActionListener(MyQuestionItemActivity activity) {
        this.activity = activity;
    }

    /** The one-category results: a new search of curType (a category label) for the typed keyword. */
    SearchEditorActionListener(SingleSearchResultActivity single, String curType, String subjectId) {
        // Delegating with null leaves activity null, so an instance built here must take the
        // single branch.
        this(null);
        this.single = single;
        this.curType = curType;
        this.subjectId = subjectId;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
        if (single != null) {
            if (v.getText().toString().trim().isEmpty()) {
                ToastUtils.show("请输入搜索内容");
                return true;
            }
            single.page = 1;
            single.clearData();
            // Page 1 is passed directly, matching the reset page field, so later load-more
            // requests continue from 2.
            single.presenter.search(subjectId, SearchPresenterImpl.apiType(curType), 1, v.getText().toString().trim(), single);
            return true;
        }
        // Stored on the activity so that RecordLoadMoreListener's later pages reuse the same
        // keyword.
        activity.searchKeyword = v.getText().toString().trim();
        activity.pageIndex = 1;
        // A type outside 0 to 2 updates only the keyword and page and loads nothing.
        switch (activity.type) {
            case 0:
                // setNewData(null) empties the list, so page 1 replaces the old rows instead of
                // being added after them.
                activity.recordAdapter.setNewData(null);
                activity.presenter.loadRecords(1, activity.searchKeyword, activity);
                break;
            case 1:
                activity.wrongQuestionAdapter.setNewData(null);
                activity.presenter.loadWrongTopics(1, activity.searchKeyword, activity);
                break;
            case 2:
                activity.collectingAdapter.setNewData(null);
                activity.presenter.loadCollectings(1, activity.searchKeyword, activity);
                break;
        }
        return true;
    }
}
