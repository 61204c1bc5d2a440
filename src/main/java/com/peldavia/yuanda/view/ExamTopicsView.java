/*
 * Reports an exam's started log id, its paper topics and the collect state.
 */
package com.peldavia.yuanda.view;

import com.peldavia.yuanda.bean.AllPaperTitleBean;

public interface ExamTopicsView {

    void onExamStarted(String logExamId);

    void showTopics(AllPaperTitleBean.DataBean paper);

    void onCollected(boolean collected);
}
