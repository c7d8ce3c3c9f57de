// Plain stand-in for the NetEase IM service SDK (com.netease.nimlib.sdk), not a rebuild: there is no IM server here.
package com.netease.nimlib.sdk;

/** Outcome of an IM request. */
public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
