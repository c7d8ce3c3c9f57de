// Stand-in for OkServer's OkDownload: turns a GetRequest<File> into a DownloadTask, written from
// this app's calls (OkDownload.request(tag, request)).
package com.lzy.okserver;

import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;

public class OkDownload {

    public static DownloadTask request(String tag, Request<File, ? extends Request> request) {
        return new DownloadTask(tag, request);
    }
}
