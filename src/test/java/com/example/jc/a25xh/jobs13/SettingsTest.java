/*
 * Covers the settings screen opened from the drawer and the screens it leads to, through taps and
 * text typed into their fields. The feedback tests check the length rule and what the stub server
 * receives, and that a failed post closes the loading dialog and keeps the screen open. Other
 * tests read the privacy terms and check the customer-service actions: dialing, opening QQ and
 * copying the number on a long press. The password test checks, in order, the local match of the
 * two new passwords, the server's check of the old one, and the saved password.
 */
package com.example.jc.a25xh.jobs13;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.example.jc.a25xh.MainActivity;
import com.example.jc.a25xh.R;
import com.example.jc.a25xh.ui.CustomerConsultationActivity;
import com.example.jc.a25xh.ui.FeedBackActivity;
import com.example.jc.a25xh.ui.ModifyPasswordActivity;
import com.example.jc.a25xh.ui.PrivacyPolicyActivity;
import com.example.jc.a25xh.ui.SideSettingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.concurrent.Callable;

import stubserver.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 7 of issue 13: settings, feedback, privacy terms, customer service, password change. */
public class SettingsTest extends Jobs13 {

    /**
     * Opens the drawer on a new MainActivity, taps the settings entry and returns the activity
     * that the tap started.
     */
    private SideSettingActivity settings() {
        MainActivity main = openDrawer();
        main.findViewById(R.id.side_setting_rl).performClick();
        return follow(main);
    }

    private static String repeat(String s, int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(s);
        return b.toString();
    }

    @Test
    public void feedbackOfTenToTwoHundredCharactersIsPosted() {
        login(PHONE, PASSWORD);
        SideSettingActivity settings = settings();
        settings.findViewById(R.id.feedback_rl).performClick();
        final FeedBackActivity feedback = follow(settings);
        EditText text = feedback.findViewById(R.id.comment_edit);
        final List<Data.Feedback> posted = server.data().feedback;
        int before = posted.size();

        // Nine characters, one below the minimum of ten, so the screen shows the length toast and
        // stays open.
        text.setText("太短了太短了太短了");
        feedback.findViewById(R.id.Submit_btn).performClick();
        settle(300);
        assertEquals("请输入10~200个字", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        // 201 characters typed leave 200 in the field, so the field itself caps the input at the
        // maximum.
        text.setText(repeat("好", 201));
        assertEquals(200, text.getText().length());
        // Exactly ten characters, so the lower bound counts as valid.
        text.setText("希望多一些物理课直播");
        feedback.findViewById(R.id.Submit_btn).performClick();
        waitFinishing(feedback);
        // posted is the server's own feedback list, taken before the submit, so exactly one new
        // entry must appear after the screen finishes.
        assertEquals(before + 1, posted.size());
        assertEquals("S1001 希望多一些物理课直播", posted.get(before).StudentId + " " + posted.get(before).Suggest);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    /** A failed post closes the loading dialog and says so; the text stays for another try (F18). */
    @Test
    public void feedbackThatFailsClosesTheDialog() {
        login(PHONE, PASSWORD);
        FeedBackActivity feedback = start(FeedBackActivity.class, null);
        ((EditText) feedback.findViewById(R.id.comment_edit)).setText("希望多一些物理课直播");
        server.down = true;
        feedback.findViewById(R.id.Submit_btn).performClick();
        // The loading dialog is read from its field by reflection, so renaming that field breaks
        // this test.
        final Dialog loading = ReflectionHelpers.getField(feedback, "mWeiboDialog");
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "提交失败".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // The failure toast has been shown, and by then the dialog must be closed too.
        assertFalse(loading.isShowing());
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void privacyTermsAreShown() {
        SideSettingActivity settings = settings();
        settings.findViewById(R.id.Privacy_Policy_rl).performClick();
        PrivacyPolicyActivity privacy = follow(settings);
        assertTrue(((TextView) privacy.findViewById(R.id.text)).getText().toString().contains("8.个人隐私的声明"));
    }

    @Test
    public void customerServiceDialsOpensQqAndCopiesOnLongPress() {
        SideSettingActivity settings = settings();
        settings.findViewById(R.id.customer_service_hotline_rl).performClick();
        CustomerConsultationActivity service = follow(settings);

        // The dial screen needs no permission (F17).
        service.findViewById(R.id.phone_2).performClick();
        Intent dial = shadowOf(service).getNextStartedActivity();
        // ACTION_DIAL only opens the dialer with the number filled in and needs no call
        // permission, unlike ACTION_CALL.
        assertEquals(Intent.ACTION_DIAL + " tel:000-00000001", dial.getAction() + " " + dial.getData());

        service.findViewById(R.id.wechat_2).performClick();
        assertEquals("本机未安装QQ应用", ShadowToast.getTextOfLatestToast());
        // QQ counts as installed once a package with its name is registered in the shadow
        // PackageManager; the second tap then starts the chat Intent.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(service.getPackageManager()).installPackage(qq);
        service.findViewById(R.id.wechat_2).performClick();
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=10000&version=1",
                shadowOf(service).getNextStartedActivity().getDataString());

        TextView line = service.findViewById(R.id.textview1);
        // A long press copies the number shown on this line to the clipboard.
        line.performLongClick();
        ClipboardManager clipboard = (ClipboardManager) service.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("10000", clipboard.getText().toString());
    }

    @Test
    public void passwordChangeNeedsMatchingNewPasswordsAndTheOldOne() {
        login(PHONE, PASSWORD);
        SideSettingActivity settings = settings();
        settings.findViewById(R.id.modifyPassword_rl).performClick();
        final ModifyPasswordActivity change = follow(settings);
        EditText old = change.findViewById(R.id.old_passwprd_ew);
        EditText fresh = change.findViewById(R.id.new_passwprd_ew);
        EditText confirm = change.findViewById(R.id.confirm_passwprd_ew);

        old.setText(PASSWORD);
        fresh.setText("xyz98765");
        confirm.setText("xyz98766");
        change.findViewById(R.id.Submit_btn).performClick();
        // The two new passwords are compared before any request, so the toast is checked right
        // away without waiting.
        assertEquals("两次输入密码不一样", ShadowToast.getTextOfLatestToast());

        // fresh still holds xyz98765, and confirm now matches it, so only the old password is
        // wrong; that check is made by the server, hence the wait.
        old.setText("wrong123");
        confirm.setText("xyz98765");
        change.findViewById(R.id.Submit_btn).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "原密码错误".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertFalse(change.isFinishing());

        // All three fields now hold valid values, so the change goes through and the stub account
        // stores the new password.
        old.setText(PASSWORD);
        change.findViewById(R.id.Submit_btn).performClick();
        waitFinishing(change);
        assertEquals("xyz98765", server.account(PHONE).PassWord);
    }
}
