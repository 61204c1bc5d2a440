package com.peldavia.yuanda.ui.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * The keyboard's search key: reloads the screen's list from page 1 for the typed keyword.
 */
class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final MyQuestionItemActivity activity;

    SearchEditorActionListener(MyQuestionItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
        activity.searchKeyword = v.getText().toString().trim();
        activity.pageIndex = 1;
        switch (activity.type) {
            case 0:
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
