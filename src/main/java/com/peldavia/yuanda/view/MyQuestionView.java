/*
 * Receives pages of the user's question banks and the last-page signal.
 */
package com.peldavia.yuanda.view;

import com.peldavia.yuanda.bean.MyQuestionBankBean;

import java.util.List;

public interface MyQuestionView {

    void showQuestionBank(List<MyQuestionBankBean.DataBean.ListBean> bankBeanList);

    void onLoadMoreEnd();
}
