/*
 * Shortcuts that call ApiRequest.request with GET or POST, passing url, target class and params
 * through unchanged.
 */
package com.peldavia.yuanda.net;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.HttpMethod;

import io.reactivex.Observable;

public class ApiRequests {

    public static <T> Observable<T> get(String url, Class<T> clazz, HttpParams params) {
        return ApiRequest.request(HttpMethod.GET, url, clazz, params);
    }

    public static <T> Observable<T> post(String url, Class<T> clazz, HttpParams params) {
        return ApiRequest.request(HttpMethod.POST, url, clazz, params);
    }
}
