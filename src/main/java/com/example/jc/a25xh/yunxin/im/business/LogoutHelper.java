package com.example.jc.a25xh.yunxin.im.business;

import android.content.Context;

import com.example.jc.a25xh.yunxin.DemoCache;
import com.example.jc.a25xh.yunxin.im.config.AuthPreferences;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

/**
 * Ends the IM session. MainActivity clears the other login fields itself right after this call;
 * the ones it leaves (MyAccount, MyUserLive) are cleared here.
 */
public class LogoutHelper {

    public static void logout(Context context, boolean isKickOut) {
        NIMClient.getService(AuthService.class).logout();
        DemoCache.setAccount(null);
        AuthPreferences.saveMyAccount("");
        AuthPreferences.saveMyUserLive("");
    }
}
