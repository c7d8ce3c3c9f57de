/*
 * Keeps the logged-in user's data as key-value pairs in one private SharedPreferences file reached
 * through the application object, so every screen reads what the last save wrote. Each save goes
 * through apply(), which updates the in-memory copy at once and writes the file in the background,
 * so a get right after a save already sees the new value. Logging out is done by saving empty
 * strings, which the getters cannot tell apart from keys never saved.
 */
package com.example.jc.a25xh.yunxin.im.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.jc.a25xh.MyApplication.MyApplication;

/**
 * The logged-in user's data. String getters give "" and getKeBi gives 0 when nothing is stored.
 */
public class AuthPreferences {

    /**
     * Renaming this file would make every stored login look absent.
     */
    private static final String FILE_NAME = "auth_preferences";

    /** NIM account (LoginData.HrefName) and token (LoginData.HrefToken). */
    private static final String KEY_USER_ACCOUNT = "UserAccount";
    private static final String KEY_USER_TOKEN = "UserToken";
    private static final String KEY_USER_NAME = "UserName";
    private static final String KEY_STUDENT_ID = "StudentID";
    private static final String KEY_KEBI = "KeBi";
    private static final String KEY_PHOTO = "Photo";
    /** The login account number (LoginData.AccountNumber). */
    private static final String KEY_MY_ACCOUNT = "MyAccount";
    /** LoginData.Userid. */
    private static final String KEY_MY_USER_MY_ID = "MyUserMyId";
    /** The welcome text shown once by MainActivity; "完成" once shown. */
    private static final String KEY_MY_USER_LIVE = "MyUserLive";

    public static void saveUserAccount(String account) {
        saveString(KEY_USER_ACCOUNT, account);
    }

    public static String getUserAccount() {
        return getString(KEY_USER_ACCOUNT);
    }

    public static void saveUserToken(String token) {
        saveString(KEY_USER_TOKEN, token);
    }

    public static String getUserToken() {
        return getString(KEY_USER_TOKEN);
    }

    public static void saveUserName(String name) {
        saveString(KEY_USER_NAME, name);
    }

    public static String getUserName() {
        return getString(KEY_USER_NAME);
    }

    public static void saveStudentID(String id) {
        saveString(KEY_STUDENT_ID, id);
    }

    public static String getStudentID() {
        return getString(KEY_STUDENT_ID);
    }

    /**
     * KeBi is kept as an int, so it bypasses the string helpers and has no null case.
     */
    public static void saveKeBi(int kebi) {
        getPreferences().edit().putInt(KEY_KEBI, kebi).apply();
    }

    public static int getKeBi() {
        return getPreferences().getInt(KEY_KEBI, 0);
    }

    public static void savePhoto(String photo) {
        saveString(KEY_PHOTO, photo);
    }

    public static String getPhoto() {
        return getString(KEY_PHOTO);
    }

    public static void saveMyAccount(String account) {
        saveString(KEY_MY_ACCOUNT, account);
    }

    public static String getMyAccount() {
        return getString(KEY_MY_ACCOUNT);
    }

    public static void saveMyUserMyId(String id) {
        saveString(KEY_MY_USER_MY_ID, id);
    }

    public static String getMyUserMyId() {
        return getString(KEY_MY_USER_MY_ID);
    }

    public static void saveMyUserLive(String text) {
        saveString(KEY_MY_USER_LIVE, text);
    }

    public static String getMyUserLive() {
        return getString(KEY_MY_USER_LIVE);
    }

    /**
     * A null value (e.g. a field missing from the login reply) is stored as "".
     */
    private static void saveString(String key, String value) {
        getPreferences().edit().putString(key, value == null ? "" : value).apply();
    }

    /**
     * Since saveString never stores null, a getter returns either a saved string or the default
     * "", never null, so callers can call equals on the result.
     */
    private static String getString(String key) {
        return getPreferences().getString(key, "");
    }

    /**
     * Package-visible so UserPreferences keeps its flag in this same file.
     */
    static SharedPreferences getPreferences() {
        return MyApplication.getApplication().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
