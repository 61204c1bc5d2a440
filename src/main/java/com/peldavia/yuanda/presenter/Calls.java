package com.peldavia.yuanda.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.base.Request;
import com.peldavia.yuanda.net.ApiCallback;

import java.util.function.Consumer;

/**
 * Requests of the course, live and question-bank screens and presenters: OkGo tagged with the
 * screen's class name, params as key/value pairs (null values left out), replies through
 * ApiCallback.
 */
public class Calls {

    public static void get(String url, Context context, Consumer<String> onData, Object... params) {
        send(OkGo.<String>get(url), context, onData, null, params);
    }

    public static void post(String url, Context context, Consumer<String> onData, Object... params) {
        send(OkGo.<String>post(url), context, onData, null, params);
    }

    /** Like post; onMessage gets the refusal's msg. */
    public static void postOr(String url, Context context, Consumer<String> onData, Consumer<String> onMessage, Object... params) {
        send(OkGo.<String>post(url), context, onData, onMessage, params);
    }

    public static void cancel(Object view) {
        if (view != null) OkGo.getInstance().cancelTag(view.getClass().getSimpleName());
    }

    private static void send(Request<String, ?> request, Context context, Consumer<String> onData, Consumer<String> onMessage, Object... params) {
        request.tag(context.getClass().getSimpleName());
        for (int i = 0; i + 1 < params.length; i += 2) {
            if (params[i + 1] != null) request.params((String) params[i], String.valueOf(params[i + 1]));
        }
        request.execute(new ApiCallback(context) {
            @Override
            public void onData(String data) {
                onData.accept(data);
            }

            @Override
            public void onMessage(String msg) {
                if (onMessage != null) onMessage.accept(msg);
            }
        });
    }
}
