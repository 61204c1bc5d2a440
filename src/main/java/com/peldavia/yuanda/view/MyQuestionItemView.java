/*
 * One list callback per record kind (notes, wrong topics, collections), plus the last-page signal
 * and a request to open a web page for a type and wrong id.
 */
package com.peldavia.yuanda.view;

import com.peldavia.yuanda.bean.CollectingBean;
import com.peldavia.yuanda.bean.TakeNotesBean;
import com.peldavia.yuanda.bean.WrongTopicBean;

import java.util.List;

public interface MyQuestionItemView {

    void showRecords(List<TakeNotesBean.DataBean.ListBean> list);

    void showWrongTopics(List<WrongTopicBean.DataBean.ListBean> list);

    void showCollectings(List<CollectingBean.DataBean.ListBean> list);

    void onLoadMoreEnd();

    void openWebPage(String type, String wrongId);
}
