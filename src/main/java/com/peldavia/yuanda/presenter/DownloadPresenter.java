package com.peldavia.yuanda.presenter;

import android.content.Context;

public interface DownloadPresenter {

    /** Asks for a lesson's video address, then onVideoUrlLoaded. */
    void loadVideo(int classroomId, int courseId, int chapterId, int itemId, Context context);

    void onDestroy();
}
