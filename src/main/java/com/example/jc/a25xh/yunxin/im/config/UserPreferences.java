package com.example.jc.a25xh.yunxin.im.config;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * IM notification settings. Nothing in the app changes them, so the defaults apply.
 */
public class UserPreferences {

    private static final String KEY_NOTIFICATION_TOGGLE = "NotificationToggle";

    public static boolean getNotificationToggle() {
        return AuthPreferences.getPreferences().getBoolean(KEY_NOTIFICATION_TOGGLE, true);
    }

    public static StatusBarNotificationConfig getStatusConfig() {
        return new StatusBarNotificationConfig();
    }
}
