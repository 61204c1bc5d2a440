/*
 * Contract for a course screen's presenter: course details, video info, watch records and
 * progress, purchase state and combo details, each loaded for a view, with onDestroy to release.
 */
package com.peldavia.yuanda.presenter;

import android.content.Context;

public interface BaseCoursePresenter {

    void getCourseDetails(int classroomId, Context context);

    void getVideoInfo(int classroomId, int courseId, int chapterId, int itemId, Context context, boolean autoPlay);

    void getVideoRecords(int classroomId, Context context);

    /** Ends in onLastWatchLoaded, or autoPlayFirstVideo when nothing was watched yet. */
    void getLastWatchVideo(int classroomId, Context context);

    void getWatchProgress(int classroomId, int courseId, int chapterId, int itemId, Context context);

    /**
     * seconds is a double, so fractional playback positions can be saved.
     */
    void saveWatchProgress(int classroomId, int courseId, int chapterId, int itemId, double seconds, Context context);

    void getPurchaseState(int classroomId, Context context);

    void loadComboDetail(String comboId, Context context);

    void onDestroy();
}
