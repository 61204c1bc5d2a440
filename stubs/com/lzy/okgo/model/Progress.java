// Stand-in for OkGo 3's Progress (not served): the state of one download, kept by DownloadManager.
package com.lzy.okgo.model;

import java.io.Serializable;

public class Progress implements Serializable {
    public static final int NONE = 0, WAITING = 1, LOADING = 2, PAUSE = 3, ERROR = 4, FINISH = 5;
    public String tag, url, folder, filePath, fileName;
    public float fraction;
    public long totalSize = -1, currentSize;
    public int status = NONE;
    public Serializable extra1;
}
