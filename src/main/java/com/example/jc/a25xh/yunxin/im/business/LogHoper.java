/*
 * Restores the IM session from AuthPreferences without any UI. The account and token are read as
 * stored; when either is empty, which is what the getters return when no login was saved, no
 * request is made. Success only records the account in DemoCache; failures are just logged, and
 * stored data is left as it is.
 */
package com.example.jc.a25xh.yunxin.im.business;

import com.example.jc.a25xh.yunxin.DemoCache;
import com.example.jc.a25xh.yunxin.im.config.AuthPreferences;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.orhanobut.logger.Logger;

/**
 * Signs in to NIM again with the account and token stored at login. Callers do not wait for it.
 */
public class LogHoper {

    public static void doLogin() {
        final String account = AuthPreferences.getUserAccount();
        String token = AuthPreferences.getUserToken();
        if (account.equals("") || token.equals("")) {
            return;
        }
        NIMClient.getService(AuthService.class).login(new LoginInfo(account, token))
                .setCallback(new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo param) {
                        // account is final so that this callback, run later, can read it.
                        DemoCache.setAccount(account);
                    }

                    @Override
                    public void onFailed(int code) {
                        Logger.i("NIM login failed: " + code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        Logger.i("NIM login failed: " + exception);
                    }
                });
    }
}
