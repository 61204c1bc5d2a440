package com.peldavia.yuanda.presenter;

import android.content.Context;

public interface LearningRecordPresenter {

    /** date is yyyy-MM-dd; null or empty for every day. */
    void loadLearningRecords(int page, String date, Context context);

    void onDestroy();
}
