// Stand-in for the Polyv SDK's PolyvSDKUtil (not served): reads a video's info from /videojson/<vid>.json over the app's OkHttpClient.
package com.easefun.polyvsdk;

import com.easefun.polyvsdk.vo.PolyvVideoVO;
import com.lzy.okgo.OkGo;

import org.json.JSONObject;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

import okhttp3.Request;
import okhttp3.Response;

public class PolyvSDKUtil {
    static final String HOST = "https://player.polyv.example";

    public static PolyvVideoVO loadVideoJSON2Video(String vid) throws Exception {
        Request request = new Request.Builder().url(HOST + "/videojson/" + vid + ".json").build();
        try (Response response = OkGo.getInstance().getOkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
            return new PolyvVideoVO(new JSONObject(response.body().string()));
        }
    }

    public static String getExceptionFullMessage(Throwable e, int maxLines) {
        StringWriter w = new StringWriter();
        e.printStackTrace(new PrintWriter(w));
        return w.toString();
    }
}
