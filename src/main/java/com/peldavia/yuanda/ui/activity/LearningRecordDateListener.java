/*
 * Reloads the learning record list from page 1 when the user picks a date in the time picker,
 * filtering by that date.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.text.SimpleDateFormat;
import java.util.Date;

class LearningRecordDateListener implements OnTimeSelectListener {

    final LearningRecordActivity activity;

    LearningRecordDateListener(LearningRecordActivity learningRecordActivity) {
        this.activity = learningRecordActivity;
    }

    @Override
    public void onTimeSelect(Date date, View view) {
        // The pattern gives a four-digit year, then a two-digit month and day, joined by hyphens.
        // That string is stored in selectedDate and passed to the presenter.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        this.activity.selectedDate = sdf.format(date);
        // The old rows are cleared and the page is reset before loading, so the new date's first
        // page replaces the earlier list instead of being appended to it.
        this.activity.adapter.setNewData(null);
        this.activity.pageNumber = 1;
        this.activity.presenter.loadLearningRecords(this.activity.pageNumber, this.activity.selectedDate, LearningRecordDateListener.this.activity);
    }
}
