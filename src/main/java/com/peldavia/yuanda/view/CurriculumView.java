/*
 * Receives curriculum pages and subjects; onLoadMoreEnd marks that no further page follows, so
 * paging can stop.
 */
package com.peldavia.yuanda.view;

import com.peldavia.yuanda.bean.MyCurriculumBean;
import com.peldavia.yuanda.bean.SubjectBean;

import java.util.List;

public interface CurriculumView {

    void onCurriculumLoaded(List<MyCurriculumBean.DataBean.ListBean> data);

    void onSubjectsLoaded(List<SubjectBean.DataBean> data);

    /** The last page has arrived. */
    void onLoadMoreEnd();
}
