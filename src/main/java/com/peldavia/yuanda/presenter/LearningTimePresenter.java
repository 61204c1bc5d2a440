/*
 * Contract for paged learning-time records and the learning totals.
 */
package com.peldavia.yuanda.presenter;

import android.content.Context;

public interface LearningTimePresenter {

    void loadRecords(int page, Context context);

    void loadTotals(Context context);

    void onDestroy();
}
