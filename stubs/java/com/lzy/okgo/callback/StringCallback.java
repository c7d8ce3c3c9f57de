// Stand-in for OkGo's StringCallback: a callback whose body is the response text. Written from
// this app's calls.
package com.lzy.okgo.callback;

public abstract class StringCallback extends Callback<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        return response.body().string();
    }
}
