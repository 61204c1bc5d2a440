/*
 * Callbacks a lesson catalogue screen implements: a curriculum list, the empty state, or one
 * combo's details.
 */
package com.peldavia.yuanda.mvp;

import com.peldavia.yuanda.bean.CurriculumBean;
import com.peldavia.yuanda.bean.NewComboDetailBean;

import java.util.List;

public interface LessonCatalogueView {

    void showCurriculum(List<CurriculumBean.DataBean.ListBean> classRoom);

    void onLoadEmpty();

    void showComboDetail(NewComboDetailBean.DataBean detailBean);
}
