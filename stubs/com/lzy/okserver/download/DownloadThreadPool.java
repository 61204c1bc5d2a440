// Stand-in for okserver's download thread pool (not served): runs the download tasks, 3 at a time unless set.
package com.lzy.okserver.download;

import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DownloadThreadPool {
    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(3, 3, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), r -> {
        Thread t = new Thread(r, "okdownload");
        t.setDaemon(true);
        return t;
    });

    public void setCorePoolSize(int size) {
        if (size > executor.getMaximumPoolSize()) executor.setMaximumPoolSize(size);
        executor.setCorePoolSize(size);
        executor.setMaximumPoolSize(size);
    }

    public Future<?> execute(Runnable task) {
        return executor.submit(task);
    }
}
