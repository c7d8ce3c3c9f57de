// Plain stand-in for the UMeng share service (com.umeng.socialize), not a rebuild: no share app is reachable here.
package com.umeng.socialize.media;

import android.content.Context;

/** An image to share, from a drawable resource; nothing is shared, so it is not loaded. */
public class UMImage {

    public enum CompressStyle {
        SCALE
    }

    public CompressStyle compressStyle = CompressStyle.SCALE;

    public UMImage(Context context, int resId) {
    }
}
