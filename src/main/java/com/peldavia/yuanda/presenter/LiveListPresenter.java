package com.peldavia.yuanda.presenter;

import com.peldavia.yuanda.view.LiveListView;

public interface LiveListPresenter {

    void loadSubjects(LiveListView view);

    /** isFree 1 free, 0 paid, -1 all; subjectId null for every subject. */
    void getLiveList(int page, int isFree, String subjectId, LiveListView view);

    void onDestroy();
}
