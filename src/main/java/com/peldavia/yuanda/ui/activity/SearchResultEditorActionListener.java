/*
 * Handles the search key on the all-categories results screen. Other actions return false, and an
 * empty trimmed keyword only shows a toast. Any other keyword goes, trimmed, to every fragment's
 * search in list order.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.peldavia.yuanda.ui.fragment.SearchResultListFragment;
import com.peldavia.yuanda.utils.ToastUtils;

import java.util.ArrayList;

/** The search key on the all-categories results: every tab searches the new keyword. */
class SearchResultEditorActionListener implements TextView.OnEditorActionListener {
    final SearchResultActivity activity;
    /**
     * Every element must be a SearchResultListFragment, because the loop casts without checking
     * and any other type throws ClassCastException.
     */
    final ArrayList<Fragment> fragments;

    SearchResultEditorActionListener(SearchResultActivity activity, ArrayList<Fragment> fragments) {
        this.activity = activity;
        this.fragments = fragments;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
        String keyword = v.getText().toString().trim();
        if (keyword.isEmpty()) {
            ToastUtils.show("请输入搜索内容");
            // Returning true consumes the action even though nothing is searched.
            return true;
        }
        for (Fragment fragment : fragments) ((SearchResultListFragment) fragment).search(keyword);
        return true;
    }
}
