package com.example.jc.a25xh.MyApplication;

import android.app.Application;
import android.content.Context;

import com.example.jc.a25xh.yunxin.im.config.AuthPreferences;
import com.hss01248.dialog.StyledDialog;
import com.lzy.okgo.OkGo;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

/**
 * Sets up the libraries at start and keeps the application context for static callers.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    public static Context getApplication() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        OkGo.getInstance().init(this);
        Logger.addLogAdapter(new AndroidLogAdapter());
        StyledDialog.init(this);
        NIMClient.init(this, loginInfo(), new SDKOptions());
    }

    /**
     * The stored NIM account and token, so the IM session comes back with the app; null when
     * logged out.
     */
    private LoginInfo loginInfo() {
        String account = AuthPreferences.getUserAccount();
        String token = AuthPreferences.getUserToken();
        if (account.equals("") || token.equals("")) {
            return null;
        }
        return new LoginInfo(account, token);
    }
}
