/*
 * Callbacks for a question bank page: its details, subjects and topic types, the pay status, and
 * whether the collect icon shows as added.
 */
package com.peldavia.yuanda.view;


import com.peldavia.yuanda.bean.QuestionBankDetailsBean;
import com.peldavia.yuanda.bean.SubjectBean;
import com.peldavia.yuanda.bean.TypeListBean;

import java.util.List;

public interface QuestionBankDetailsView {

    void updateCollectIcon(boolean isAdd);

    void showSubjectList(List<SubjectBean.DataBean> data);

    void showTypeList(List<TypeListBean.DataBean> data);

    void showDetails(QuestionBankDetailsBean.DataBean data);

    void setPayStatus(int status);
}
