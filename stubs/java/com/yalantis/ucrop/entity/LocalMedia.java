// Stand-in for the picture picker's LocalMedia (com.yalantis.ucrop.entity), written from the app's callers.
package com.yalantis.ucrop.entity;

import java.io.Serializable;

/** One picked image: its file path and, when compressed or cropped, the path of that copy. */
public class LocalMedia implements Serializable {

    private final String path;
    private String compressPath;
    private String cutPath;
    private boolean compressed;
    private boolean cut;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
        this.compressed = true;
    }

    public String getCutPath() {
        return cutPath;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public boolean isCut() {
        return cut;
    }
}
