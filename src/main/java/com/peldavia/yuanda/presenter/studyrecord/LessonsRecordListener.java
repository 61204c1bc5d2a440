/*
 * Receives the list of lesson study records once a request has loaded it.
 */
package com.peldavia.yuanda.presenter.studyrecord;

import com.peldavia.yuanda.bean.studyrecord.LessonsRecordBean;

import java.util.List;

public interface LessonsRecordListener {

    void onLessonsRecordsLoaded(List<LessonsRecordBean.DataBean.ListBean> list);
}
