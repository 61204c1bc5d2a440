// Stand-in for okrx2's ObservableBody (not served): an Observable of the converter's result (none when it is null).
package com.lzy.okrx2.adapter;

import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.request.base.Request;

import io.reactivex.Observable;
import okhttp3.Call;

public class ObservableBody<T> implements CallAdapter<T, Observable<T>> {
    @Override
    public Observable<T> adapt(Request<T, ?> request) {
        return Observable.create(emitter -> {
            Call call = request.newCall();
            emitter.setCancellable(call::cancel);
            try (okhttp3.Response response = call.execute()) {
                // Any code outside 2xx errors here. OkGo fails only on 404 and codes of 500 or
                // more.
                if (!response.isSuccessful()) throw new java.io.IOException("HTTP " + response.code());
                T body = request.getConverter().convertResponse(response);
                if (body != null) emitter.onNext(body);
                emitter.onComplete();
            } catch (Throwable e) {
                emitter.tryOnError(e);
            }
        });
    }
}
