/*
 * Lets a presenter hand over the download list adapter and a loaded video's URL data.
 */
package com.peldavia.yuanda.view;

import com.peldavia.yuanda.bean.VideoBean;
import com.peldavia.yuanda.ui.adapter.DownloadVideoAdapter;

public interface DownloadView {

    void setVideoAdapter(DownloadVideoAdapter adapter);

    void onVideoUrlLoaded(VideoBean videoBean);
}
