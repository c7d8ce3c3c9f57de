/*
 * Drives the account screens through Robolectric by clicking real views and answering dialogs with
 * the AccountSteps helpers. Each test then checks the outcome in up to three places: toasts and
 * texts on screen, the values AuthPreferences holds, and the records in the server object's data.
 * Order inside a test matters. Whether a login happens before MainActivity starts decides where
 * MainActivity sends the user. A server record changed between two screens shows whether a list
 * was fetched again. Each test logs in at some point, through login(), submitLogin() or the
 * screens it opens.
 */
package com.example.jc.a25xh.account;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.example.jc.a25xh.MainActivity;
import com.example.jc.a25xh.R;
import com.example.jc.a25xh.ui.LogInCompleteInformationActivity;
import com.example.jc.a25xh.ui.ModifyPasswordActivity;
import com.example.jc.a25xh.ui.SideSettingActivity;
import com.example.jc.a25xh.widget.GiftPopWindow;
import com.example.jc.a25xh.yunxin.im.activity.LoginActivity;
import com.example.jc.a25xh.yunxin.im.config.AuthPreferences;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import stubserver.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 5, 6, 7, 9 and 10: guest profile, log out, change password, share, welcome popup. */
public class AccountTest extends AccountSteps {

    /**
     * Phone of the guest account. The first test logs it in with "guest1234" through the login
     * screen, and the second stores it as the session before MainActivity starts.
     */
    private static final String GUEST = "13800000000";

    /**
     * Gives the target class name of a started intent so it can be compared with
     * SomeActivity.class.getName(). An intent with no component would throw here rather than fail
     * an assertion.
     */
    private static String className(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void guestCompletesProfileAfterLogin() {
        // The record is taken before login so that, once the profile screen finishes, its Name,
        // Age and Grade fields can be read directly; these are the assertions at the end of the
        // test.
        Data.Account guest = server.account(GUEST);
        final LoginActivity login = start(LoginActivity.class, null);
        submitLogin(login, GUEST, "guest1234");
        waitFinishing(login);
        // follow() runs only after waitFinishing(login), so the screen it picks up is the one the
        // finished login started.
        final LogInCompleteInformationActivity info = follow(login);
        View v = info.getWindow().getDecorView();
        // Back does not leave the screen; a 游客 name is refused.
        assertTrue(info.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // The age stays "13" through all three submits, since only the name is typed again. The
        // screen checks the 游客 prefix before it checks the grade: the first submit is refused for
        // the name, the second for the missing grade.
        type(v, R.id.name_cetw, "游客小明");
        type(v, R.id.age_cetw, "13");
        v.findViewById(R.id.Regiest_btn).performClick();
        assertEquals("名字前两字不能包含游客", ShadowToast.getTextOfLatestToast());
        type(v, R.id.name_cetw, "王小明");
        v.findViewById(R.id.Regiest_btn).performClick();
        assertEquals("请选择年级", ShadowToast.getTextOfLatestToast());
        v.findViewById(R.id.selectGrade_tv).performClick();
        // pickGrade clicks the list's child at this index, so 3 is the fourth row; the grade
        // assertion below expects that row to be 九年级.
        pickGrade(3); // 九年级
        v.findViewById(R.id.Regiest_btn).performClick();
        // The third submit, with a valid name and a grade, is the first that finishes the screen;
        // the name then has to be in AuthPreferences and all three fields on the server record.
        waitFinishing(info);
        assertEquals("王小明", AuthPreferences.getUserName());
        assertEquals("王小明", guest.Name);
        assertEquals(13, guest.Age);
        assertEquals("九年级", guest.Grade);
    }

    @Test
    public void mainSendsAStoredGuestToCompleteProfile() {
        login(GUEST, "guest1234");
        MainActivity main = start(MainActivity.class, null);
        // No click happens here: a guest session stored before start is enough for MainActivity to
        // start the profile screen itself.
        assertEquals(LogInCompleteInformationActivity.class.getName(),
                className(shadowOf(main).getNextStartedActivity()));
    }

    @Test
    public void logoutClearsSessionAndReloadsLists() {
        // The server's first class record. Its name is changed after the list has shown it and
        // before logout, so seeing the changed name afterwards shows the lists were loaded again
        // on logout.
        Data.Course first = server.data().classes.get(0);
        login(PHONE, PASSWORD);
        final MainActivity main = start(MainActivity.class, null);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return texts(main.getWindow().getDecorView()).contains("七年级数学同步提高班");
            }
        });
        first.ClassName = "七年级数学同步提高班（改）";
        main.findViewById(R.id.logOut_btn).performClick();
        confirm();
        // Logout must empty every stored session field, reset the coin count to 0 and leave the IM
        // client unlogged.
        assertEquals("", AuthPreferences.getStudentID());
        assertEquals("", AuthPreferences.getUserName());
        assertEquals("", AuthPreferences.getPhoto());
        assertEquals("", AuthPreferences.getMyUserMyId());
        assertEquals("", AuthPreferences.getUserToken());
        assertEquals(0, AuthPreferences.getKeBi());
        assertEquals(StatusCode.UNLOGIN, NIMClient.getStatus());
        // Found through logOut_btn's parent because list rows reuse name_tv, and a plain
        // findViewById on the activity could return a row instead of the header.
        View v = header(main);
        assertEquals("登录", text(v, R.id.logOut_btn));
        assertEquals("尚未登录", text(v, R.id.name_tv));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return texts(main.getWindow().getDecorView()).contains("七年级数学同步提高班（改）");
            }
        });
        // Logged out, a gated drawer row asks for a login.
        main.findViewById(R.id.side_personal_rl).performClick();
        // The personal row is gated on a login, so after logout it starts LoginActivity instead of
        // the profile screen.
        assertEquals(LoginActivity.class.getName(), className(shadowOf(main).getNextStartedActivity()));
    }

    /**
     * Reaches the password screen the way a user does, drawer to settings to modify, following
     * each started activity. The test ends by logging in with the new password.
     */
    @Test
    public void changePasswordFromSettings() {
        login(PHONE, PASSWORD);
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.side_setting_rl).performClick();
        SideSettingActivity settings = follow(main);
        settings.findViewById(R.id.modifyPassword_rl).performClick();
        final ModifyPasswordActivity modify = follow(settings);
        View v = modify.getWindow().getDecorView();
        type(v, R.id.old_passwprd_ew, PASSWORD);
        type(v, R.id.new_passwprd_ew, "changed42");
        type(v, R.id.confirm_passwprd_ew, "changed42");
        v.findViewById(R.id.Submit_btn).performClick();
        waitFinishing(modify);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        login(PHONE, "changed42");
    }

    @Test
    public void changePasswordRefusesWrongOldOrUnequalNew() {
        login(PHONE, PASSWORD);
        ModifyPasswordActivity modify = start(ModifyPasswordActivity.class, null);
        View v = modify.getWindow().getDecorView();
        type(v, R.id.old_passwprd_ew, "notmine1");
        type(v, R.id.new_passwprd_ew, "changed42");
        type(v, R.id.confirm_passwprd_ew, "changed43");
        v.findViewById(R.id.Submit_btn).performClick();
        // No waiting here: unequal new and confirm fields are refused at once, before anything is
        // sent.
        assertEquals("两次输入密码不一样", ShadowToast.getTextOfLatestToast());
        type(v, R.id.confirm_passwprd_ew, "changed42");
        v.findViewById(R.id.Submit_btn).performClick();
        // A wrong old password is only known from the reply, so this check waits for the toast.
        // Afterwards the screen stays open and the server keeps PASSWORD.
        toast("原密码错误");
        assertFalse(modify.isFinishing());
        assertEquals(PASSWORD, server.account(PHONE).PassWord);
    }

    @Test
    public void shareAsksForLoginThenShares() {
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.tile_right).performClick();
        // Logged out, the title bar's right button asks for a login first, and 确定 in that alert
        // starts LoginActivity.
        assertEquals("分享之前请先登录", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        confirm();
        assertEquals(LoginActivity.class.getName(), className(shadowOf(main).getNextStartedActivity()));

        login(PHONE, PASSWORD);
        main.findViewById(R.id.tile_right).performClick();
        // Once logged in, the same button goes on to share; with no app in the Robolectric
        // environment to take the share, this failure toast is the expected end.
        assertEquals("失败没有可分享的应用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void welcomePopupShowsOnceAfterLogin() {
        login(PHONE, PASSWORD);
        assertEquals("欢迎回来，张明", AuthPreferences.getMyUserLive());
        // Built with buildActivity so the test calls onWindowFocusChanged itself; the popup
        // appears only on focus.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().onWindowFocusChanged(true);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup instanceof GiftPopWindow);
        assertTrue(popup.isShowing());
        assertEquals("欢迎回来，张明", text(popup.getContentView(), R.id.tv));
        assertEquals("完成", AuthPreferences.getMyUserLive());
        popup.dismiss();
        main.get().onWindowFocusChanged(false);
        main.get().onWindowFocusChanged(true);
        assertSame(popup, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }
}
