/*
 * Receives what the question list screen loads: topic types, sections and the entries inside a
 * section, years, papers, packages and subjects. onLoadMoreEnd signals that paging has reached the
 * last page, so the list can stop asking for more.
 */
package com.peldavia.yuanda.view;

import com.peldavia.yuanda.bean.ExaminationPaperListBean;
import com.peldavia.yuanda.bean.InformationBean;
import com.peldavia.yuanda.bean.SectionBean;
import com.peldavia.yuanda.bean.SubjectBean;
import com.peldavia.yuanda.bean.TypeListBean;

import java.util.List;

public interface QuestionListView {

    void onTopicTypesLoaded(List<TypeListBean.DataBean> topicTypes);

    void onSectionsLoaded(List<SectionBean.DataBean.ListBean> data);

    void onYearsLoaded(List<String> years);

    void onPapersLoaded(List<ExaminationPaperListBean> papers);

    void onPackagesLoaded(List<InformationBean.DataBean.ListBean> packages);

    void onSubjectsLoaded(List<SubjectBean.DataBean> list);

    void onSectionDataLoaded(List<SectionBean.DataBean.ListBean.ListDataBean> list);

    void onLoadMoreEnd();
}
