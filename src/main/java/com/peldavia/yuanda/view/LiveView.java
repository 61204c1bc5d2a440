/*
 * Receives pages of the user's live sessions, the last-page signal, and the URL data to start
 * playback.
 */
package com.peldavia.yuanda.view;

import com.peldavia.yuanda.bean.LiveUrlBean;
import com.peldavia.yuanda.bean.MyLiveBean;

import java.util.List;

public interface LiveView {

    void onLoadMoreEnd();

    void onLiveListLoaded(List<MyLiveBean.DataBean.ListBean> data);

    void startLivePlay(LiveUrlBean.DataBean data);
}
