// Plain stand-in for the NetEase IM service SDK (com.netease.nimlib.sdk), not a rebuild: there is no IM server here.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

/** IM login: any account is accepted at once. Get it with NIMClient.getService(AuthService.class). */
public class AuthService {

    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        NIMClient.setStatus(StatusCode.LOGINED);
        return new AbortableFuture<>(info);
    }

    public void logout() {
        NIMClient.setStatus(StatusCode.UNLOGIN);
    }
}
