/*
 * Receives the list of papers of a question bank.
 */
package com.peldavia.yuanda.view;

import com.peldavia.yuanda.bean.ExaminationPaperListBean;

import java.util.List;

public interface QuestionBankPapersView {

    void showPapers(List<ExaminationPaperListBean> papers);
}
