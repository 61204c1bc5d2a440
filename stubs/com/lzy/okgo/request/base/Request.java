// Stand-in for OkGo 3's Request (not served): builds an OkHttp call; GET/HEAD/TRACE send params in the query, others as a form.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;

/**
 * Params and headers come only from calls on this builder, and execute runs one plain network
 * call. OkGo's own requests also start with OkGo's common params and headers and follow its cache
 * mode and retry count, and none of that happens here.
 */
public abstract class Request<T, R extends Request> {
    private final String url;
    private final HttpMethod method;
    private final HttpParams params = new HttpParams();
    private final Headers.Builder headers = new Headers.Builder();
    private Object tag;
    private Converter<T> converter;

    protected Request(String url, HttpMethod method) {
        this.url = url;
        this.method = method;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.set(key, value);
        return (R) this;
    }

    public R converter(Converter<T> converter) {
        this.converter = converter;
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    public Converter<T> getConverter() {
        return converter;
    }

    public Call newCall() {
        boolean query = method == HttpMethod.GET || method == HttpMethod.HEAD || method == HttpMethod.TRACE;
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.urlParamsMap.entrySet()) {
            if (query) urlBuilder.addQueryParameter(param.getKey(), param.getValue());
            else form.add(param.getKey(), param.getValue());
        }
        return OkGo.getInstance().getOkHttpClient().newCall(new okhttp3.Request.Builder().url(urlBuilder.build())
                .headers(headers.build()).method(method.name(), query ? null : form.build()).tag(tag).build());
    }

    public void execute(Callback<T> callback) {
        callback.onStart(this);
        Handler main = new Handler(Looper.getMainLooper());
        newCall().enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(call, new Response<>(null), false);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    // Any code outside 2xx goes to onError here. OkGo treats only 404 and codes of
                    // 500 or more as network errors.
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    deliver(call, new Response<>(callback.convertResponse(response)), true);
                } catch (Throwable e) {
                    deliver(call, new Response<>(null), false);
                } finally {
                    response.close();
                }
            }

            private void deliver(Call call, Response<T> response, boolean ok) {
                main.post(() -> {
                    if (call.isCanceled()) return;
                    if (ok) callback.onSuccess(response);
                    else callback.onError(response);
                    callback.onFinish();
                });
            }
        });
    }

    public <E> E adapt(CallAdapter<T, E> adapter) {
        return adapter.adapt(this);
    }
}
