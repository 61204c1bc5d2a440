/*
 * Receives wrong topic pages, the last-page signal, and the list position of a removed topic.
 */
package com.peldavia.yuanda.view;

import com.peldavia.yuanda.bean.WrongTopicBean;

import java.util.List;

public interface WrongTopicView {

    void showWrongTopics(List<WrongTopicBean.DataBean.ListBean> list);

    void onLoadMoreEnd();

    void onWrongTopicRemoved(int position);
}
