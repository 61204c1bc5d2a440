package com.peldavia.yuanda.presenter;

import android.content.Context;

public interface CourseDetailsPresenter {

    void loadCourseDetails(int classroomId, Context context);

    /** Ends in onPartCourseDetailsLoaded, then showCourseInfo with the buy status. */
    void loadPartCourseDetails(int classroomId, Context context);

    /** Puts the classroom in the cart, then goToEditOrder. */
    void buyCourse(int classroomId, Context context);

    void loadLastWatchVideo(int classroomId, Context context);

    void onDestroy();
}
