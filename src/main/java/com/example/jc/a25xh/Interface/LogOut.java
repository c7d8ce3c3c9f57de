/*
 * Single no-argument callback that signals logout to a listener.
 */
package com.example.jc.a25xh.Interface;

public interface LogOut {
    void onLogout();
}
