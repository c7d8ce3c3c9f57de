// Stand-in for OkGo's request callback: onStart, then onSuccess or onError, then onFinish, all on
// the main thread. Written from this app's overrides.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class Callback<T> {

    public void onStart(Request<T, ? extends Request> request) {
    }

    public abstract void onSuccess(Response<T> response);

    // Never fired: no request here reads from a cache.
    public void onCacheSuccess(Response<T> response) {
    }

    public void onError(Response<T> response) {
    }

    public void onFinish() {
    }

    // Runs on OkHttp's thread and turns a successful HTTP response into the body type.
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;
}
