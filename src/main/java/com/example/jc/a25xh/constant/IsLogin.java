/*
 * Checks whether a student is logged in by reading the stored student ID from AuthPreferences. If
 * the ID is missing, it starts LoginActivity for a result.
 */
package com.example.jc.a25xh.constant;

import android.app.Activity;
import android.content.Intent;

import com.example.jc.a25xh.yunxin.im.activity.LoginActivity;
import com.example.jc.a25xh.yunxin.im.config.AuthPreferences;

public class IsLogin {


    /**判断是否登录(class层)*/
    public static boolean IsLogin(Activity activity) {

        // A non-empty ID counts as logged in, and the method then returns false without starting
        // any screen.
        if (!AuthPreferences.getStudentID().equals("")) {
            return false;
        } else {
            // With an empty ID, LoginActivity is started with request code 10, so the calling
            // activity's onActivityResult sees 10. The method returns true, meaning the login
            // screen was launched.
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivityForResult(intent, 10);
            return true;
        }
    }
}
