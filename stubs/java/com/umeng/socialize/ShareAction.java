// Plain stand-in for the UMeng share service (com.umeng.socialize), not a rebuild: no share app is reachable here.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * Collects with whom to share (the content is not kept). With no share app on the device, open()
 * tells the listener onStart and then onError for the first platform of the display list.
 */
public class ShareAction {

    private SHARE_MEDIA[] platforms = new SHARE_MEDIA[0];
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction withText(String text) {
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        this.platforms = platforms;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void open() {
        if (listener == null) {
            return;
        }
        SHARE_MEDIA platform = platforms.length > 0 ? platforms[0] : null;
        listener.onStart(platform);
        listener.onError(platform, new IllegalStateException("没有可分享的应用"));
    }
}
