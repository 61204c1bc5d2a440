package com.peldavia.yuanda.presenter;

import android.content.Context;

public interface ReadingRecordPresenter {

    void loadTypes(Context context);

    /** type: an article category id ("0" all); date: yyyy-MM-dd or null for every day. */
    void loadRecords(String type, String date, Context context);

    /** ids: record ids joined by ","; the view reloads once they are gone. */
    void deleteRecords(String ids, Context context);

    void onDestroy();
}
