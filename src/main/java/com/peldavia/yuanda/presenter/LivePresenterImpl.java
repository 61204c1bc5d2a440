package com.peldavia.yuanda.presenter;

import com.peldavia.yuanda.view.LivePlayView;

/** Cancels the live room's requests (tagged with its class name) when it closes. */
public class LivePresenterImpl implements LivePresenter {
    private LivePlayView view;

    public LivePresenterImpl(LivePlayView view) {
        this.view = view;
    }

    @Override
    public void onDestroy() {
        Calls.cancel(view);
        view = null;
    }
}
