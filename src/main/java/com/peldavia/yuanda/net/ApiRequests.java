package com.peldavia.yuanda.net;

import com.lzy.okgo.j.d_2;
import com.lzy.okgo.model.HttpMethod;

import d.a.C;

public class ApiRequests {

    /**
     * A null clazz makes every result null, the same as with ApiRequest.request.
     */
    public static <T> C<T> get(String url, Class<T> clazz, d_2 params) {
        return ApiRequest.request(HttpMethod.GET, url, clazz, params);
    }

    public static <T> C<T> post(String url, Class<T> clazz, d_2 params) {
        return ApiRequest.request(HttpMethod.POST, url, clazz, params);
    }
}
