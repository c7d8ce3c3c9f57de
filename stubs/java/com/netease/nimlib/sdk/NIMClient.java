// Plain stand-in for the NetEase IM service SDK (com.netease.nimlib.sdk), not a rebuild: there is no IM server here.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

/**
 * Entry point of the IM client. init starts logged out, or logged in at once when given a stored
 * LoginInfo. AuthService.login always succeeds and sets the status to LOGINED; logout sets it back
 * to UNLOGIN. With no messages there is nothing to notify, so the notification settings are
 * accepted and do nothing.
 */
public class NIMClient {

    private static final AuthService AUTH_SERVICE = new AuthService();
    private static StatusCode status = StatusCode.UNLOGIN;

    public static void init(Context context, LoginInfo loginInfo, SDKOptions options) {
        status = StatusCode.UNLOGIN;
        if (loginInfo != null) {
            AUTH_SERVICE.login(loginInfo);
        }
    }

    public static <T> T getService(Class<T> clazz) {
        if (clazz == AuthService.class) {
            return clazz.cast(AUTH_SERVICE);
        }
        throw new IllegalArgumentException("no stand-in for " + clazz.getName());
    }

    public static StatusCode getStatus() {
        return status;
    }

    /** Used by AuthService. */
    public static void setStatus(StatusCode statusCode) {
        status = statusCode;
    }

    public static void toggleNotification(boolean on) {
    }

    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
    }
}
