package com.peldavia.yuanda.presenter;

import android.content.Context;

public interface LaunchPresenter {

    /** Checks the stored session with the server; a guest goes on at once. */
    void start(Context context);

    void onDestroy();
}
