// Stand-in for OkGo 3's OkGo (not served): request factory and holder of the OkHttpClient.
package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.request.*;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkGo INSTANCE = new OkGo();
    private OkHttpClient client = new OkHttpClient();
    private Application context;

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public OkGo init(Application app) {
        context = app;
        return this;
    }

    /**
     * Before init is called this stub returns null, whereas OkGo 3 throws an exception telling the
     * caller to call init in the Application first.
     */
    public Application getContext() {
        return context;
    }

    public OkGo setOkHttpClient(OkHttpClient okHttpClient) {
        client = okHttpClient;
        return this;
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    public void cancelTag(Object tag) {
        List<Call> calls = new ArrayList<>(client.dispatcher().queuedCalls());
        calls.addAll(client.dispatcher().runningCalls());
        for (Call c : calls) if (tag != null && tag.equals(c.request().tag())) c.cancel();
    }

    public static <T> GetRequest<T> get(String url) { return new GetRequest<>(url); }
    public static <T> PostRequest<T> post(String url) { return new PostRequest<>(url); }
    public static <T> PutRequest<T> put(String url) { return new PutRequest<>(url); }
    public static <T> DeleteRequest<T> delete(String url) { return new DeleteRequest<>(url); }
    public static <T> HeadRequest<T> head(String url) { return new HeadRequest<>(url); }
    public static <T> PatchRequest<T> patch(String url) { return new PatchRequest<>(url); }
    public static <T> OptionsRequest<T> options(String url) { return new OptionsRequest<>(url); }
    public static <T> TraceRequest<T> trace(String url) { return new TraceRequest<>(url); }
}
