// Stand-in for OkGo's GetRequest: a plain GET of the url, written from this app's calls
// (OkGo.get, handed to the OkDownload stand-in).
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

public class GetRequest<T> extends Request<T, GetRequest> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    public okhttp3.Request generateRequest() {
        return new okhttp3.Request.Builder().url(url).tag(tag).build();
    }
}
