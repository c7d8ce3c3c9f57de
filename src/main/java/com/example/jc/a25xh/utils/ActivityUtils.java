package com.example.jc.a25xh.utils;

import android.app.Activity;

/**
 * Activity helpers. Callers pass static instances that may be null.
 */
public class ActivityUtils {

    public static void finishActivity(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
