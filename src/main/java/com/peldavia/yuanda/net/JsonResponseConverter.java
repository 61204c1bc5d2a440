/*
 * OkGo converter used by ApiRequest that reads the body as JSON and maps it onto the target class
 * only when code is 20200; any other code yields null, after a toast of the server msg, shown with
 * the imported toast library, unless the code is 20106.
 */
package com.peldavia.yuanda.net;

import com.hjq.toast.ToastUtils;
import com.lzy.okgo.convert.Converter;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class JsonResponseConverter<T> implements Converter<T> {
    private Class<T> type;

    public JsonResponseConverter() {
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        return parseBody(response, type);
    }

    public JsonResponseConverter(Class<T> claz) {

        type = claz;
    }

    private T parseBody(Response response, Class<?> cls) throws Exception {
        // The no-argument constructor leaves type null, so that converter returns null before
        // reading or closing the body.
        if (cls == null) return null;
        ResponseBody body = response.body();
        if (body == null) return null;
        String data = body.string();

        JSONObject jsonObject = new JSONObject(data);
        // An absent code reads as 0, which here is not a success and takes the toast branch,
        // whereas ApiCallback treats 0 as success.
        int code = jsonObject.optInt("code");
        if (code == 20200) {
            T t = (T) JsonUtil.fromJson(data, cls);
            response.close();
            return t;
        } else if (code == 20106) {
            return null;
        }else {
            String msg = jsonObject.optString("msg");
            ToastUtils.show(msg);
        }
        return null;
    }
}
