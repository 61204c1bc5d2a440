package com.peldavia.yuanda.presenter;

import android.content.Context;

import com.peldavia.yuanda.net.ApiCallback;

/** For requests whose only answer is done or refused (ApiCallback has already shown the refusal). */
public abstract class ResultCallback extends ApiCallback {

    public ResultCallback(Context context) {
        super(context);
    }

    @Override
    public void onData(String data) {
        onResult(true);
    }

    @Override
    public void onMessage(String msg) {
        onResult(false);
    }

    public abstract void onResult(boolean ok);
}
