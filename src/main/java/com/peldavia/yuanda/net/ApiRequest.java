/*
 * Builds an OkGo request for the given HTTP method, attaches the params and a
 * JsonResponseConverter, and exposes the converted body as an RxJava Observable; ApiRequests
 * supplies GET and POST shortcuts.
 */
package com.peldavia.yuanda.net;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.request.base.Request;
import com.lzy.okrx2.adapter.ObservableBody;

import io.reactivex.Observable;

public class ApiRequest {

    /**
     * Builds a request for the given method, attaches params and a JsonResponseConverter, and
     * returns it as an Observable.
     */
    public static <T> Observable<T> request(HttpMethod method, String url, Class<T> clazz,
                                         HttpParams params) {
        Request request;
        if (method == HttpMethod.GET) {
            request = OkGo.get(url);
        } else if (method == HttpMethod.POST) {
            request = OkGo.post(url);
        } else if (method == HttpMethod.PUT) {
            request = OkGo.put(url);
        } else if (method == HttpMethod.DELETE) {
            request = OkGo.delete(url);
        } else if (method == HttpMethod.HEAD) {
            request = OkGo.head(url);
        } else if (method == HttpMethod.PATCH) {
            request = OkGo.patch(url);
        } else if (method == HttpMethod.OPTIONS) {
            request = OkGo.options(url);
        } else if (method == HttpMethod.TRACE) {
            request = OkGo.trace(url);
        } else {
            // A method not matched above, including null, falls back to GET.
            request = OkGo.get(url);
        }

        request.params(params);

        if (clazz != null) {
            request.converter(new JsonResponseConverter(clazz));
        } else {
            // Without a class the converter has no target type, and its parseBody returns null
            // without reading the body.
            request.converter(new JsonResponseConverter());
        }
        // The raw Request type makes adapt return an untyped value, so this cast to Observable<T>
        // is unchecked.
        return (Observable<T>) request.adapt(new ObservableBody<T>());
    }
}
