/*
 * Receives news types and reading records; loadRecords asks the screen itself to start loading
 * records.
 */
package com.peldavia.yuanda.view;

import com.peldavia.yuanda.bean.NewTypeBean;
import com.peldavia.yuanda.bean.ReadingRecordBean;

import java.util.List;

public interface ReadingRecordView {

    void onTypesLoaded(List<NewTypeBean.DataBean> types);

    void onRecordsLoaded(List<ReadingRecordBean.DataBean.ListBean> records);

    void loadRecords();
}
