// Stand-in for OkGo 3's CallAdapter (not served): turns a request into another shape.
package com.lzy.okgo.adapter;

import com.lzy.okgo.request.base.Request;

public interface CallAdapter<T, R> {
    R adapt(Request<T, ?> request);
}
