// Stand-in for the Polyv demo's video-info task (not served): loads a vid's PolyvVideoVO off the main thread; null on failure.
package com.easefun.polyvsdk.player.util;

import android.os.AsyncTask;

import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.vo.PolyvVideoVO;

public class PolyvVideoInfoTask extends AsyncTask<String, Void, PolyvVideoVO> {
    public interface Callback {
        void onVideoInfo(PolyvVideoVO videoVO);
    }

    private final Callback callback;

    public PolyvVideoInfoTask(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected PolyvVideoVO doInBackground(String... vids) {
        try {
            return PolyvSDKUtil.loadVideoJSON2Video(vids[0]);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(PolyvVideoVO videoVO) {
        callback.onVideoInfo(videoVO);
    }
}
