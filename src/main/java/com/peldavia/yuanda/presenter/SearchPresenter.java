package com.peldavia.yuanda.presenter;

import android.content.Context;

public interface SearchPresenter {

    /** type: article, course, exam, teacher or goods; subjectId may be null (every subject). */
    void search(String subjectId, String type, int page, String keyword, Context context);

    void onDestroy();
}
