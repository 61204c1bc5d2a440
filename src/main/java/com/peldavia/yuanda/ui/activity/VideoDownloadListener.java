/*
 * Serves two download callback interfaces for one lesson. The Polyv SDK's progress callbacks write
 * to its download database, and okserver's task callbacks redraw the activity's course list. The
 * okserver tag is the video's vid, set through the superclass constructor. Failures on the Polyv
 * side only raise a toast, and the record is left as it was.
 */
package com.peldavia.yuanda.ui.activity;

import com.easefun.polyvsdk.PolyvDownloaderErrorReason;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener2;
import com.easefun.polyvsdk.player.bean.PolyvDownloadInfo;
import com.easefun.polyvsdk.player.database.PolyvDownloadSQLiteHelper;
import com.easefun.polyvsdk.player.util.PolyvErrorMessageUtils;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadListener;
import com.peldavia.yuanda.utils.ToastUtils;

import java.io.File;

/**
 * A lesson's download: the Polyv record keeps its progress (the downloads list reads it), and the
 * okserver task's progress refreshes the catalogue.
 */
class VideoDownloadListener extends DownloadListener implements IPolyvDownloaderProgressListener2 {
    final DownloadVideoActivity activity;
    final PolyvDownloadInfo info;

    VideoDownloadListener(DownloadVideoActivity activity, PolyvDownloadInfo info) {
        // The vid becomes the okserver listener's tag, so info must be non-null before super runs.
        super(info.getVid());
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onDownload(long current, long total) {
        PolyvDownloadSQLiteHelper.getInstance(activity).update(info, current, total);
    }

    @Override
    public void onDownloadSuccess(int bitrate) {
        // Marks the record complete by writing its total as both current and total.
        PolyvDownloadSQLiteHelper.getInstance(activity).update(info, info.getTotal(), info.getTotal());
    }

    @Override
    public void onDownloadFail(PolyvDownloaderErrorReason reason) {
        ToastUtils.show(PolyvErrorMessageUtils.getDownloaderErrorMessage(reason.getType(), info.getFileType()));
    }

    @Override
    public void onStart(Progress progress) {
        // Every okserver event redraws the whole course list rather than a single row.
        activity.courseAdapter.notifyDataSetChanged();
    }

    @Override
    public void onProgress(Progress progress) {
        activity.courseAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(Progress progress) {
        activity.courseAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFinish(File file, Progress progress) {
        activity.courseAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRemove(Progress progress) {
        activity.courseAdapter.notifyDataSetChanged();
    }
}
