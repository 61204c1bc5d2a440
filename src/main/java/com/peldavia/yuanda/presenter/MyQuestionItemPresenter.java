/*
 * Contract for three keyword-filtered, paged lists: attempt records, wrong questions and favourite
 * questions.
 */
package com.peldavia.yuanda.presenter;

import android.content.Context;

public interface MyQuestionItemPresenter {

    void loadRecords(int page, String keyword, Context context);

    void loadWrongTopics(int page, String keyword, Context context);

    void loadCollectings(int page, String keyword, Context context);

    void onDestroy();
}
