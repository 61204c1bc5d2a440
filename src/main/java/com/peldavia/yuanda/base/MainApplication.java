/*
 * Application setup that keeps a static context, initialises toasts and gives OkGo an OkHttp
 * client. The client's interceptor can redirect every request to another origin named by a system
 * property and otherwise leaves requests alone.
 */
package com.peldavia.yuanda.base;

import android.app.Application;
import android.content.Context;

import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class MainApplication extends Application {

    /** System property naming the API server's origin; unset, the app calls the hosts in its code. */
    public static final String SERVER_SETTING = "yuanda.server";

    /**
     * Set in onCreate and null before it runs.
     */
    private static Context context;

    public static int payChannel;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        ToastUtils.init(this);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            HttpUrl origin = serverOrigin();
            // When the property is unset or HttpUrl.parse cannot read it, the request goes out
            // unchanged.
            if (origin == null) return chain.proceed(chain.request());
            // Only scheme, host and port are replaced, so the path, query and headers of each
            // request are kept.
            HttpUrl url = chain.request().url().newBuilder()
                    .scheme(origin.scheme()).host(origin.host()).port(origin.port()).build();
            return chain.proceed(chain.request().newBuilder().url(url).build());
        }).build();
        OkGo.getInstance().init(this).setOkHttpClient(client);
    }

    public static HttpUrl serverOrigin() {
        // Read on every request, so changing the property affects later calls without rebuilding
        // the client.
        String origin = System.getProperty(SERVER_SETTING);
        return origin == null ? null : HttpUrl.parse(origin);
    }

    public static Context getContext() {
        return context;
    }
}
