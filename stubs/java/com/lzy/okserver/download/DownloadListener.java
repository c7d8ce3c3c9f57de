// Stand-in for OkServer's DownloadListener: the callbacks of one download, on the main thread,
// written from this app's overrides.
package com.lzy.okserver.download;

import com.lzy.okgo.model.Progress;

import java.io.File;

public abstract class DownloadListener {
    // The tag names the listener; nothing here looks listeners up by it.
    public DownloadListener(Object tag) {
    }

    public abstract void onStart(Progress progress);

    public abstract void onProgress(Progress progress);

    public abstract void onError(Progress progress);

    public abstract void onFinish(File file, Progress progress);

    // Never fired: tasks here are not removed.
    public abstract void onRemove(Progress progress);
}
