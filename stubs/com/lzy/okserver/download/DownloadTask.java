// Stand-in for okserver's DownloadTask (not served): downloads one URL into the folder over OkGo's OkHttpClient, resuming with Range.
package com.lzy.okserver.download;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.function.Consumer;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Response;

public class DownloadTask implements Runnable {
    public final Progress progress;
    private final Request<File, ? extends Request> request;
    private final Map<Object, DownloadListener> listeners = new LinkedHashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private Future<?> future;
    private volatile Call call;

    public DownloadTask(String tag, Request<File, ? extends Request> request) {
        this.request = request;
        progress = new Progress();
        progress.tag = tag;
        progress.url = request.getUrl();
        progress.folder = OkDownload.getInstance().getFolder();
    }

    // A restored record; its request is a plain GET of the saved url.
    public DownloadTask(Progress progress) {
        this.progress = progress;
        request = OkGo.get(progress.url);
    }

    public DownloadTask extra1(Serializable extra1) {
        progress.extra1 = extra1;
        return this;
    }

    public DownloadTask save() {
        DownloadManager.getInstance().replace(progress);
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        if (listener != null) listeners.put(listener.tag, listener);
        return this;
    }

    public synchronized void start() {
        if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) return;
        if (progress.status == Progress.FINISH && progress.filePath != null && new File(progress.filePath).exists()) {
            post(l -> l.onFinish(new File(progress.filePath), progress));
            return;
        }
        progress.status = Progress.WAITING;
        save();
        post(l -> l.onProgress(progress));
        future = OkDownload.getInstance().getThreadPool().execute(this);
    }

    public synchronized void pause() {
        if (progress.status != Progress.WAITING && progress.status != Progress.LOADING) return;
        progress.status = Progress.PAUSE;
        if (future != null) future.cancel(false);
        Call current = call;
        if (current != null) current.cancel();
        save();
        post(l -> l.onProgress(progress));
    }

    public DownloadTask remove(boolean isDeleteFile) {
        pause();
        if (isDeleteFile && progress.filePath != null) new File(progress.filePath).delete();
        DownloadManager.getInstance().delete(progress.tag);
        OkDownload.getInstance().removeTask(progress.tag);
        post(l -> l.onRemove(progress));
        return this;
    }

    @Override
    public void run() {
        synchronized (this) {
            if (progress.status != Progress.WAITING) return;
            progress.status = Progress.LOADING;
        }
        post(l -> l.onStart(progress));
        try {
            File dir = new File(progress.folder);
            dir.mkdirs();
            // The name comes only from the URL's last path segment, or from the tag when that
            // segment is empty. The library first reads the response's Content-Disposition header
            // and falls back to the URL.
            if (progress.fileName == null) {
                List<String> segments = HttpUrl.get(progress.url).pathSegments();
                String last = segments.get(segments.size() - 1);
                progress.fileName = last.isEmpty() ? progress.tag : last;
            }
            File file = new File(dir, progress.fileName);
            progress.filePath = file.getPath();
            long done = progress.currentSize > 0 ? file.length() : 0;
            request.headers("Range", "bytes=" + done + "-");
            call = request.newCall();
            try (Response response = call.execute()) {
                if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                if (response.code() != 206) done = 0;
                long length = response.body().contentLength();
                progress.totalSize = length < 0 ? -1 : done + length;
                progress.currentSize = done;
                long shown = 0;
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file, done > 0)) {
                    byte[] buf = new byte[8192];
                    for (int n; progress.status == Progress.LOADING && (n = in.read(buf)) != -1; ) {
                        out.write(buf, 0, n);
                        progress.currentSize += n;
                        progress.fraction = progress.totalSize > 0 ? (float) progress.currentSize / progress.totalSize : 0;
                        if (System.currentTimeMillis() - shown > 200) {
                            shown = System.currentTimeMillis();
                            post(l -> l.onProgress(progress));
                        }
                    }
                }
            }
            if (progress.status != Progress.LOADING) return;
            progress.totalSize = progress.currentSize;
            progress.fraction = 1;
            progress.status = Progress.FINISH;
            save();
            post(l -> l.onProgress(progress));
            post(l -> l.onFinish(file, progress));
        } catch (Exception e) {
            if (progress.status != Progress.LOADING) return;
            progress.status = Progress.ERROR;
            save();
            post(l -> l.onError(progress));
        } finally {
            call = null;
        }
    }

    private void post(Consumer<DownloadListener> event) {
        main.post(() -> {
            for (DownloadListener l : new ArrayList<>(listeners.values())) event.accept(l);
        });
    }
}
