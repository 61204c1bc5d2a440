/*
 * Handles the keyboard's search action on the criteria screen. Any other editor action returns
 * false so default handling still runs. An empty trimmed keyword only raises a toast, while a real
 * keyword opens either one category's results or SearchResultActivity with the keyword and
 * subject_id.
 */
package com.peldavia.yuanda.ui.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.TextView;

import com.peldavia.yuanda.utils.ToastUtils;

/** The search key: the ticked category's results, or every category's when none is ticked. */
class SearchCriteriaEditorActionListener implements TextView.OnEditorActionListener {
    final SearchCriteriaActivity activity;
    final String subjectId;

    SearchCriteriaEditorActionListener(SearchCriteriaActivity activity, String subjectId) {
        this.activity = activity;
        this.subjectId = subjectId;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false leaves actions other than search to the system.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
        String keyword = v.getText().toString().trim();
        if (keyword.isEmpty()) {
            ToastUtils.show("请输入搜索内容");
            // Returning true consumes the key, so an empty search goes no further than the toast.
            return true;
        }
        // Boxes are checked in this fixed order, so when several are ticked the earliest one in
        // the array wins.
        for (CheckBox box : new CheckBox[]{activity.cbNews, activity.cbCurriculum, activity.cbQuestionBank, activity.cbLive, activity.cbTeacher, activity.cbTextBook}) {
            if (box.isChecked()) {
                // The box's label text is what names the category passed on.
                activity.openSearchResult(box.getText().toString(), subjectId);
                return true;
            }
        }
        Intent intent = new Intent(activity, SearchResultActivity.class);
        intent.putExtra("keyword", keyword);
        intent.putExtra("subject_id", subjectId);
        activity.startActivity(intent);
        return true;
    }
}
