// Stand-in for the Polyv SDK's IPolyvDownloaderProgressListener2 (not served): download callbacks, called on the main thread.
package com.easefun.polyvsdk.download.listener;

import com.easefun.polyvsdk.PolyvDownloaderErrorReason;

public interface IPolyvDownloaderProgressListener2 {
    void onDownload(long current, long total);

    void onDownloadSuccess(int bitrate);

    void onDownloadFail(PolyvDownloaderErrorReason reason);
}
