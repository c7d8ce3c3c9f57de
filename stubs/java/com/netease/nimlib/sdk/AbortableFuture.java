// Plain stand-in for the NetEase IM service SDK (com.netease.nimlib.sdk), not a rebuild: there is no IM server here.
package com.netease.nimlib.sdk;

/** A request already finished with a result; setCallback reports it at once, abort does nothing. */
public class AbortableFuture<T> {

    private final T result;

    public AbortableFuture(T result) {
        this.result = result;
    }

    public void setCallback(RequestCallback<T> callback) {
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    public void abort() {
    }
}
