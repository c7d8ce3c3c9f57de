// Plain stand-in for the NetEase IM service SDK (com.netease.nimlib.sdk), not a rebuild: there is no IM server here.
package com.netease.nimlib.sdk;

/** Client options given to NIMClient.init; the stand-in has none to set. */
public class SDKOptions {
}
