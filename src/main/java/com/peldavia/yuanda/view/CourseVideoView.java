package com.peldavia.yuanda.view;

import com.peldavia.yuanda.bean.ComboDetailBean;
import com.peldavia.yuanda.bean.CourseDetailsBean;
import com.peldavia.yuanda.bean.LastWatchVideoBean;
import com.peldavia.yuanda.bean.PartCourseDetailsBean;
import com.peldavia.yuanda.bean.VideoBean;
import com.peldavia.yuanda.bean.VideoRecordBean;

import java.util.List;

/** The course players and the combo page, as BaseCoursePresenter reports to them. */
public interface CourseVideoView {

    void onCourseDetailLoaded(CourseDetailsBean.DataBean data);

    void onPartCourseDetailLoaded(PartCourseDetailsBean.DataBean data);

    void onVideoRecordsLoaded(List<VideoRecordBean.DataBean> records);

    void onLastWatchLoaded(LastWatchVideoBean.DataBean data);

    /** The classroom has no watch record yet. */
    default void autoPlayFirstVideo() {
    }

    void onVideoInfoLoaded(VideoBean video, boolean autoPlay);

    /** seconds: where the user stopped watching the lesson. */
    default void seekToSavedProgress(String seconds) {
    }

    /** 0 not bought. */
    void setPurchaseState(int state);

    void onComboDetailLoaded(ComboDetailBean bean);

    void onComboDetailRefreshed(ComboDetailBean bean);

    void showMessage(String msg);

    void onDataEmpty();

    default void openEditOrder() {
    }

    default void scrollToCurrentItem(int offset) {
    }
}
