/*
 * Contract for paging the user's live classrooms by subject.
 */
package com.peldavia.yuanda.presenter;

import com.peldavia.yuanda.view.LiveView;

public interface MyLivePresenter {

    void loadLiveList(int page, String subjectId, LiveView view);

    void onDestroy();
}
