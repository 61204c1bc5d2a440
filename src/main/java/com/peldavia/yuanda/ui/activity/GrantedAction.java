package com.peldavia.yuanda.ui.activity;

import com.yanzhenjie.permission.Action;

import java.util.List;

/** Storage granted: the lesson whose address just arrived is downloaded. */
class GrantedAction implements Action<List<String>> {
    final DownloadVideoActivity activity;

    GrantedAction(DownloadVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(List<String> permissions) {
        activity.startDownload(activity.currentBean);
    }
}
