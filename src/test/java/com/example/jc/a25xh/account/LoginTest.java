/*
 * Covers app start and login. The first test checks that WelcomeActivity hands over to
 * MainActivity, and that a MainActivity restored on its own, with WelcomeActivity.isStarted false,
 * sends the user back to WelcomeActivity. The others log in from the drawer or with a wrong
 * password, and check the IM status, the drawer header and AuthPreferences.
 */
package com.example.jc.a25xh.account;

import android.content.Intent;
import android.os.Bundle;

import com.example.jc.a25xh.MainActivity;
import com.example.jc.a25xh.R;
import com.example.jc.a25xh.yunxin.im.activity.LoginActivity;
import com.example.jc.a25xh.yunxin.im.activity.WelcomeActivity;
import com.example.jc.a25xh.yunxin.im.config.AuthPreferences;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1 and 2: start, and log in from MainActivity's drawer. */
public class LoginTest extends AccountSteps {

    @Test
    public void welcomeOpensMainAndRestoredScreenRestartsFromWelcome() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        // The process was killed: the system restores MainActivity from its saved state alone.
        WelcomeActivity.isStarted = false;
        MainActivity restored = Robolectric.buildActivity(MainActivity.class).create(new Bundle()).get();
        next = shadowOf(restored).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(restored.isFinishing());
    }

    @Test
    public void drawerLoginShowsNameExitAndCoins() {
        // Set on the server record before anything starts, so after login the header must read
        // "课币: 30".
        server.account(PHONE).KebiCount = 30;
        final MainActivity main = start(MainActivity.class, null);
        assertEquals("登录", text(header(main), R.id.logOut_btn));
        main.findViewById(R.id.logOut_btn).performClick();
        // The request is kept because the login result reaches MainActivity only when
        // receiveResult is called below with the result code login set; the header changes only
        // after that.
        Intent request = shadowOf(main).peekNextStartedActivityForResult().intent;
        LoginActivity login = follow(main);
        submitLogin(login, PHONE, PASSWORD);
        waitFinishing(login);
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus());
        shadowOf(main).receiveResult(request, shadowOf(login).getResultCode(), null);
        assertEquals("张明", text(header(main), R.id.name_tv));
        assertEquals("退出", text(header(main), R.id.logOut_btn));
        assertEquals("课币: 30", text(header(main), R.id.classCurrency_tv));
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() {
        // Started directly, not from the drawer. A refused login must show the server's message,
        // keep the screen open and store no student ID.
        LoginActivity login = start(LoginActivity.class, null);
        submitLogin(login, PHONE, "wrong123");
        toast("账号或密码错误");
        assertFalse(login.isFinishing());
        assertEquals("", AuthPreferences.getStudentID());
    }
}
