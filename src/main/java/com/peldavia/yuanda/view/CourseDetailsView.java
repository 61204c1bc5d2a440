/*
 * Callbacks for the course details page: full and part course data, the purchase status, the last
 * watched video, and a request to open order editing.
 */
package com.peldavia.yuanda.view;

import com.peldavia.yuanda.bean.CourseDetailsBean;
import com.peldavia.yuanda.bean.LastWatchVideoBean;
import com.peldavia.yuanda.bean.PartCourseDetailsBean;

public interface CourseDetailsView {

    void onCourseDetailsLoaded(CourseDetailsBean.DataBean data);

    void onPartCourseDetailsLoaded(PartCourseDetailsBean.DataBean data);

    /** 0 not bought. */
    void showCourseInfo(int buyStatus);

    void goToEditOrder();

    void onLastWatchVideo(LastWatchVideoBean.DataBean data);
}
