// Plain stand-in for the UMeng share service (com.umeng.socialize), not a rebuild: no share app is reachable here.
package com.umeng.socialize.bean;

/** Share targets. */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
