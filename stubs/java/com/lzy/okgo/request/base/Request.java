// Stand-in for OkGo's base request: url and tag, and execute(callback) on OkHttp's shared client,
// written from this app's calls (callers name it as Request<String, ? extends Request>; R is the
// concrete request type).
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;

public abstract class Request<T, R extends Request> {
    protected final String url;
    protected Object tag;

    public Request(String url) {
        this.url = url;
    }

    // The OkHttp request this request stands for.
    public abstract okhttp3.Request generateRequest();

    public void execute(final Callback<T> callback) {
        final OkGo okGo = OkGo.getInstance();
        okGo.getDelivery().post(new Runnable() {
            @Override
            public void run() {
                callback.onStart(Request.this);
            }
        });
        okGo.getOkHttpClient().newCall(generateRequest()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, null, false);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    if (response.isSuccessful()) {
                        deliver(callback, callback.convertResponse(response), true);
                    } else {
                        deliver(callback, null, false);
                    }
                } catch (Throwable t) {
                    deliver(callback, null, false);
                } finally {
                    response.close();
                }
            }
        });
    }

    /**
     * Every failure (a network error, a non-2xx status or a convertResponse that throws) reaches
     * onError as a Response whose body is null. Unlike OkGo's Response, it carries no exception
     * and no status code.
     */
    private void deliver(final Callback<T> callback, T body, final boolean success) {
        final Response<T> response = new Response<>(body);
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
                callback.onFinish();
            }
        });
    }
}
