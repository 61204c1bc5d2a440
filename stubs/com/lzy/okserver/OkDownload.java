// Stand-in for okserver's OkDownload (not served): the download tasks by tag, their folder and thread pool.
package com.lzy.okserver;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.download.DownloadTask;
import com.lzy.okserver.download.DownloadThreadPool;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OkDownload {
    private static final OkDownload INSTANCE = new OkDownload();
    private final Map<String, DownloadTask> taskMap = new LinkedHashMap<>();
    private final DownloadThreadPool threadPool = new DownloadThreadPool();
    private String folder;

    public static OkDownload getInstance() {
        return INSTANCE;
    }

    public static synchronized DownloadTask request(String tag, Request<File, ? extends Request> request) {
        DownloadTask task = INSTANCE.taskMap.get(tag);
        if (task == null) INSTANCE.taskMap.put(tag, task = new DownloadTask(tag, request));
        return task;
    }

    // Tasks for saved records, not started.
    public static synchronized List<DownloadTask> restore(List<Progress> progressList) {
        List<DownloadTask> tasks = new ArrayList<>();
        for (Progress p : progressList) {
            DownloadTask task = INSTANCE.taskMap.get(p.tag);
            if (task == null) INSTANCE.taskMap.put(p.tag, task = new DownloadTask(p));
            tasks.add(task);
        }
        return tasks;
    }

    public OkDownload setFolder(String folder) {
        this.folder = folder;
        return this;
    }

    public String getFolder() {
        // With no folder set, files go to a download folder under the app's external files
        // directory. The library defaults to a download folder at the external storage root.
        return folder != null ? folder : new File(OkGo.getInstance().getContext().getExternalFilesDir(null), "download").getPath();
    }

    public DownloadThreadPool getThreadPool() {
        return threadPool;
    }

    public synchronized DownloadTask removeTask(String tag) {
        return taskMap.remove(tag);
    }

    public synchronized void pauseAll() {
        for (DownloadTask task : taskMap.values()) task.pause();
    }
}
