// Stand-in for OkGo's Progress: the state of one download, written from this app's calls
// (filePath); filled in by the OkDownload stand-in.
package com.lzy.okgo.model;

public class Progress {
    public String filePath;
    public long currentSize;
    public long totalSize;
}
