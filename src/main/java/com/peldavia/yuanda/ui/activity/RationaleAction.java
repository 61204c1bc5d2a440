package com.peldavia.yuanda.ui.activity;

import android.content.Context;

import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.List;

/** Asks again without an explanation: the download itself explains the storage permission. */
class RationaleAction implements Rationale<List<String>> {
    final DownloadVideoActivity activity;

    RationaleAction(DownloadVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showRationale(Context context, List<String> permissions, RequestExecutor executor) {
        executor.execute();
    }
}
