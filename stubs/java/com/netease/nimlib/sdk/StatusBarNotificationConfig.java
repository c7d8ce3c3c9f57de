// Plain stand-in for the NetEase IM service SDK (com.netease.nimlib.sdk), not a rebuild: there is no IM server here.
package com.netease.nimlib.sdk;

/** Settings of the IM status bar notifications; the stand-in shows none. */
public class StatusBarNotificationConfig {
}
