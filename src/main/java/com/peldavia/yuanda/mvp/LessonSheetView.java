/*
 * Callbacks of a lesson sheet: one video's info, or the chapter list of a course.
 */
package com.peldavia.yuanda.mvp;

import com.peldavia.yuanda.bean.CourseDetailsBean;
import com.peldavia.yuanda.bean.VideoBean;

import java.util.ArrayList;

public interface LessonSheetView {

    void onVideoInfo(VideoBean bean);

    void showChapters(ArrayList<CourseDetailsBean.DataBean.CourseBean.ChapterBean> chapters);
}
