/*
 * The single callback through which the play screen receives the parsed video.
 */
package com.peldavia.yuanda.mvp;

import com.peldavia.yuanda.bean.VideoBean;

public interface LessonPlayView {

    void onVideoInfo(VideoBean bean);
}
