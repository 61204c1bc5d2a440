// Stand-in for the Polyv SDK's PolyvDownloader (not served): fetches the mp4 named in the video's info over the app's OkHttpClient into <external files>/polyvdownload/<vid>_<bitrate>.mp4.
package com.easefun.polyvsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.easefun.polyvsdk.PolyvDownloaderErrorReason.ErrorType;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener2;
import com.lzy.okgo.OkGo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class PolyvDownloader implements Runnable {
    private static final ExecutorService POOL = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "polyvdownload");
        t.setDaemon(true);
        return t;
    });
    private final String vid;
    private final int bitrate;
    private final Handler main = new Handler(Looper.getMainLooper());
    private IPolyvDownloaderProgressListener2 listener;
    private File dir;
    private volatile boolean running;
    private volatile Call call;

    PolyvDownloader(String vid, int bitrate) {
        this.vid = vid;
        this.bitrate = bitrate;
    }

    public void setPolyvDownloadProressListener2(IPolyvDownloaderProgressListener2 listener) {
        this.listener = listener;
    }

    public synchronized void start(Context context) {
        if (running) return;
        running = true;
        dir = new File(context.getExternalFilesDir(null), "polyvdownload");
        POOL.execute(this);
    }

    public synchronized boolean deleteVideo() {
        running = false;
        Call current = call;
        if (current != null) current.cancel();
        if (dir == null) dir = new File(OkGo.getInstance().getContext().getExternalFilesDir(null), "polyvdownload");
        return file(".part").delete() | file("").delete();
    }

    private File file(String suffix) {
        return new File(dir, vid + "_" + bitrate + ".mp4" + suffix);
    }

    @Override
    public void run() {
        File done = file(""), part = file(".part");
        ErrorType failure = ErrorType.VIDEO_INFO_FAIL;
        try {
            if (!done.exists()) {
                String url = PolyvSDKUtil.loadVideoJSON2Video(vid).getMp4(bitrate);
                if (url == null) throw new IOException("no mp4 for " + vid);
                failure = ErrorType.DOWNLOAD_FAIL;
                dir.mkdirs();
                long have = part.length();
                call = OkGo.getInstance().getOkHttpClient().newCall(new Request.Builder().url(url).header("Range", "bytes=" + have + "-").build());
                try (Response response = call.execute()) {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    if (response.code() != 206) have = 0;
                    long total = have + Math.max(response.body().contentLength(), 0), shown = 0;
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part, have > 0)) {
                        byte[] buf = new byte[8192];
                        for (int n; running && (n = in.read(buf)) != -1; ) {
                            out.write(buf, 0, n);
                            have += n;
                            if (System.currentTimeMillis() - shown > 200) {
                                shown = System.currentTimeMillis();
                                long current = have;
                                post(() -> listener.onDownload(current, Math.max(total, current)));
                            }
                        }
                    }
                    long size = have;
                    if (!running) return;
                    if (!part.renameTo(done)) throw new IOException("rename " + part);
                    post(() -> listener.onDownload(size, size));
                }
            }
            post(() -> listener.onDownloadSuccess(bitrate));
        } catch (Exception e) {
            ErrorType type = failure;
            if (running) post(() -> listener.onDownloadFail(new PolyvDownloaderErrorReason(type)));
        } finally {
            running = false;
            call = null;
        }
    }

    private void post(Runnable event) {
        main.post(() -> {
            if (listener != null) event.run();
        });
    }
}
