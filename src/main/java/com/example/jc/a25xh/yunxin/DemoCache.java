package com.example.jc.a25xh.yunxin;

/**
 * The NIM account of the current session, kept in memory.
 */
public class DemoCache {

    private static String account;

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String account) {
        DemoCache.account = account;
    }
}
