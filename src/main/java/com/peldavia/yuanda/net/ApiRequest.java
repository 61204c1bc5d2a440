package com.peldavia.yuanda.net;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.j.d_2;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.request.base.Request;
import com.lzy.okrx2.a.i_2;

import d.a.C;

public class ApiRequest {

    /**
     * Builds a request for the given method, attaches params and a JsonResponseConverter, and
     * returns it as C.
     */
    public static <T> C<T> request(HttpMethod method, String url, Class<T> clazz,
                                         d_2 params) {
        Request request;
        if (method == HttpMethod.GET) {
            request = OkGo.b(url);
        } else if (method == HttpMethod.POST) {
            request = OkGo.f(url);
        } else if (method == HttpMethod.PUT) {
            request = OkGo.g(url);
        } else if (method == HttpMethod.DELETE) {
            request = OkGo.a(url);
        } else if (method == HttpMethod.HEAD) {
            request = OkGo.c(url);
        } else if (method == HttpMethod.PATCH) {
            request = OkGo.e(url);
        } else if (method == HttpMethod.OPTIONS) {
            request = OkGo.d(url);
        } else if (method == HttpMethod.TRACE) {
            request = OkGo.h(url);
        } else {
            // Methods not listed above fall back to the same call as GET.
            request = OkGo.b(url);
        }

        request.a(params);

        // A null clazz gives a converter with no type, and that converter turns every response
        // into null.
        if (clazz != null) {
            request.converter(new JsonResponseConverter(clazz));
        } else {
            request.converter(new JsonResponseConverter());
        }
        return (C)request.a(new i_2());
    }
}
