/*
 * Saves and reads string values under a key in one private preferences file, which is opened anew
 * from the application object on every call.
 */
package com.example.jc.a25xh.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.jc.a25xh.MyApplication.MyApplication;

/**
 * Plain string store in the app's own SharedPreferences file.
 */
public class SPUtils {

    private static final String FILE_NAME = "sp_data";

    private static SharedPreferences getPreferences() {
        return MyApplication.getApplication().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void saveString(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a following
        // getString already returns the new value.
        getPreferences().edit().putString(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }
}
