// Stand-in for OkServer's DownloadTask: fetches the request with OkHttp's shared client into
// <external storage>/download/<last segment of the url> (the folder this app opens files from),
// reporting onStart, onProgress, then onFinish or onError on the main thread. Written from this
// app's calls (save, register, start).
package com.lzy.okserver.download;

import android.os.Environment;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.ResponseBody;

public class DownloadTask {
    private final String tag;
    private final Request<File, ? extends Request> request;
    private final List<DownloadListener> listeners = new ArrayList<>();
    private final Progress progress = new Progress();

    public DownloadTask(String tag, Request<File, ? extends Request> request) {
        this.tag = tag;
        this.request = request;
    }

    // The task record is not kept anywhere: nothing in this app reads it back.
    public DownloadTask save() {
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        listeners.add(listener);
        return this;
    }

    public void start() {
        okhttp3.Request httpRequest = request.generateRequest();
        File folder = new File(Environment.getExternalStorageDirectory(), "download");
        List<String> segments = httpRequest.url().pathSegments();
        // The name comes only from the url's last path segment, where OkServer can also take it
        // from the response headers. A url ending in "/" gives OkHttp an empty last segment, so
        // the file is named after the tag's hash code.
        String name = segments.get(segments.size() - 1);
        final File file = new File(folder, name.isEmpty() ? String.valueOf(tag.hashCode()) : name);
        progress.filePath = file.getAbsolutePath();
        post(new Runnable() {
            @Override
            public void run() {
                for (DownloadListener listener : listeners) {
                    listener.onStart(progress);
                }
            }
        });
        OkGo.getInstance().getOkHttpClient().newCall(httpRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postError();
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    save(response.body(), file);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            for (DownloadListener listener : listeners) {
                                listener.onFinish(file, progress);
                            }
                        }
                    });
                } catch (IOException e) {
                    // A partial file would look like a finished download to this app.
                    file.delete();
                    postError();
                } finally {
                    response.close();
                }
            }
        });
    }

    private void save(ResponseBody body, File file) throws IOException {
        file.getParentFile().mkdirs();
        progress.totalSize = body.contentLength();
        // Each start writes the file again from byte zero, with no resuming of a partial download
        // as OkServer does. When the server sends no length, contentLength is -1, and totalSize
        // keeps that value.
        progress.currentSize = 0;
        InputStream in = body.byteStream();
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int read;
            long lastPost = 0;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                progress.currentSize += read;
                long now = System.currentTimeMillis();
                if (now - lastPost < 300) {
                    continue;
                }
                lastPost = now;
                post(new Runnable() {
                    @Override
                    public void run() {
                        for (DownloadListener listener : listeners) {
                            listener.onProgress(progress);
                        }
                    }
                });
            }
        } finally {
            out.close();
        }
    }

    private void postError() {
        post(new Runnable() {
            @Override
            public void run() {
                for (DownloadListener listener : listeners) {
                    listener.onError(progress);
                }
            }
        });
    }

    private void post(Runnable runnable) {
        OkGo.getInstance().getDelivery().post(runnable);
    }
}
