/*
 * Robolectric tests of registration and password reset against the stub server, driven through the
 * screens' own views: type fills a field, a click performs the action, toast waits for a message,
 * and follow returns the screen just started. Registration runs LoginActivity, then
 * RegistrationActivity, then CompleteInformationActivity, and ends with the new account stored in
 * AuthPreferences. Each password rule is checked by the toast it shows. The reset runs in
 * ForgotPasswordActivity, and the new password is then proved by logging in with it.
 */
package com.example.jc.a25xh.ui;

import android.view.View;

import com.example.jc.a25xh.R;
import com.example.jc.a25xh.account.AccountSteps;
import com.example.jc.a25xh.widget.VerificationCodeView;
import com.example.jc.a25xh.yunxin.im.activity.LoginActivity;
import com.example.jc.a25xh.yunxin.im.config.AuthPreferences;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 3 and 4: register, reset a password; the rules of both screens. In package ui for RegistrationActivity.timer. */
public class RegisterTest extends AccountSteps {

    /**
     * Builds an 11-digit number: 10000000 plus a value below 90000000 gives 10000000 to 99999999,
     * for example 13912345678. It loops until the server has no account for it, so registering
     * never collides with seeded data.
     */
    private String newPhone() {
        String phone;
        do {
            phone = "139" + (10000000 + new Random().nextInt(90000000));
        } while (server.account(phone) != null);
        return phone;
    }

    /** Types phone and image code and asks for the SMS code; returns the code the server sent. */
    private String askCode(View v, String phone) {
        type(v, R.id.phone_cetw, phone);
        // Copies the code the VerificationCodeView drew, so the image check passes.
        type(v, R.id.imCode_cetw, ((VerificationCodeView) v.findViewById(R.id.verifycodeview)).getvCode());
        assertTrue(v.findViewById(R.id.Code_btn).isEnabled());
        v.findViewById(R.id.Code_btn).performClick();
        toast("验证码已发送");
        // The code is taken from the server's record for that phone, not from the screen.
        return server.lastSmsCode(phone);
    }

    @Test
    public void registerLogsTheNewAccountIn() {
        LoginActivity login = start(LoginActivity.class, null);
        login.findViewById(R.id.register_tv).performClick();
        RegistrationActivity reg = follow(login);
        View v = reg.getWindow().getDecorView();
        String phone = newPhone();
        type(v, R.id.SmsCode_cetw, askCode(v, phone));
        type(v, R.id.password_cetw, "pass1234");
        type(v, R.id.confirmPassword_cetw, "pass1234");
        v.findViewById(R.id.nextStep_btn).performClick();

        final CompleteInformationActivity info = follow(reg);
        View w = info.getWindow().getDecorView();
        type(w, R.id.name_cetw, "李华");
        type(w, R.id.age_cetw, "14");
        w.findViewById(R.id.selectGrade_tv).performClick();
        // The grade picked here is checked against the server's account below.
        pickGrade(2); // 八年级
        w.findViewById(R.id.Regiest_btn).performClick();
        // Waits for the server's reply to close the screen before reading the stored login.
        waitFinishing(info);
        assertEquals("李华", AuthPreferences.getUserName());
        assertEquals(server.account(phone).StudentID, AuthPreferences.getStudentID());
        assertEquals("八年级", server.account(phone).Grade);
        assertTrue(reg.isFinishing());
        assertTrue(login.isFinishing());
        // Registration closes all three screens and hands result code 8 back through the login
        // screen.
        assertEquals(8, shadowOf(login).getResultCode());
    }

    @Test
    public void passwordRulesAndCodeButtonAfterCountdown() {
        RegistrationActivity reg = start(RegistrationActivity.class, null);
        View v = reg.getWindow().getDecorView();
        View next = v.findViewById(R.id.nextStep_btn);
        // Asking for a code starts the countdown, which is why the button is off a few lines
        // below.
        askCode(v, newPhone());
        type(v, R.id.SmsCode_cetw, "123456");
        // Six characters fail the length rule, which needs more than 6.
        type(v, R.id.password_cetw, "abc123");
        type(v, R.id.confirmPassword_cetw, "abc123");
        assertFalse(v.findViewById(R.id.Code_btn).isEnabled());
        next.performClick();
        assertEquals("长度必须大于6", ShadowToast.getTextOfLatestToast());
        // Seven letters pass the length rule but contain no digit.
        type(v, R.id.password_cetw, "abcdefg");
        type(v, R.id.confirmPassword_cetw, "abcdefg");
        next.performClick();
        assertEquals("请确认密码必须包含英文和数字", ShadowToast.getTextOfLatestToast());
        // Both values now pass the other rules, but they differ by one character.
        type(v, R.id.confirmPassword_cetw, "abcdef1");
        type(v, R.id.password_cetw, "abcdef12");
        next.performClick();
        assertEquals("请确认两次密码是否输入正确", ShadowToast.getTextOfLatestToast());
        // None of the three refusals may start a screen.
        assertNull(shadowOf(reg).getNextStartedActivity());

        // The countdown ends: the button can be used again, also after more typing (F26).
        shadowOf(reg.timer).invokeFinish();
        assertTrue(v.findViewById(R.id.Code_btn).isEnabled());
        type(v, R.id.password_cetw, "abcdef1");
        assertTrue(v.findViewById(R.id.Code_btn).isEnabled());
        // A wrong image code keeps it off.
        type(v, R.id.imCode_cetw, "????");
        assertFalse(v.findViewById(R.id.Code_btn).isEnabled());
    }

    @Test
    public void resetPasswordThenLogInWithIt() {
        LoginActivity login = start(LoginActivity.class, null);
        login.findViewById(R.id.forgetPassword_tv).performClick();
        final ForgotPasswordActivity forgot = follow(login);
        View v = forgot.getWindow().getDecorView();
        type(v, R.id.phone_cetw, PHONE);
        assertTrue(v.findViewById(R.id.Code_btn).isEnabled());
        v.findViewById(R.id.Code_btn).performClick();
        toast("验证码已发送");
        type(v, R.id.password_cetw, "newpass99");
        type(v, R.id.confirmPassword_cetw, "newpass99");
        // Every field except the SMS code is filled, and 下一步 stays off.
        assertFalse(v.findViewById(R.id.nextStep_btn).isEnabled());
        // The SMS code typed last enables 下一步 (F25).
        type(v, R.id.SmsCode_cetw, server.lastSmsCode(PHONE));
        assertTrue(v.findViewById(R.id.nextStep_btn).isEnabled());
        v.findViewById(R.id.nextStep_btn).performClick();
        waitFinishing(forgot);
        assertEquals("密码已重置", ShadowToast.getTextOfLatestToast());
        // Logging in with the new password proves the server stored it.
        login(PHONE, "newpass99");
    }

    @Test
    public void resetRefusesAWrongSmsCode() {
        ForgotPasswordActivity forgot = start(ForgotPasswordActivity.class, null);
        View v = forgot.getWindow().getDecorView();
        type(v, R.id.phone_cetw, PHONE);
        v.findViewById(R.id.Code_btn).performClick();
        toast("验证码已发送");
        // Picks a six-digit code sure to differ from the one that was sent.
        type(v, R.id.SmsCode_cetw, "000000".equals(server.lastSmsCode(PHONE)) ? "111111" : "000000");
        type(v, R.id.password_cetw, "newpass99");
        type(v, R.id.confirmPassword_cetw, "newpass99");
        v.findViewById(R.id.nextStep_btn).performClick();
        toast("验证码错误");
        assertFalse(forgot.isFinishing());
        // The server's password is unchanged after the refusal.
        assertEquals(PASSWORD, server.account(PHONE).PassWord);
    }

    /** In the reset, the code button stays usable while the other fields are typed in. */
    @Test
    public void resetCodeButtonStaysUsableWhileTyping() {
        ForgotPasswordActivity forgot = start(ForgotPasswordActivity.class, null);
        View v = forgot.getWindow().getDecorView();
        type(v, R.id.phone_cetw, PHONE);
        // Typing the password after the phone must leave the code button on.
        type(v, R.id.password_cetw, "newpass99");
        assertTrue(v.findViewById(R.id.Code_btn).isEnabled());
        v.findViewById(R.id.Code_btn).performClick();
        toast("验证码已发送");
    }
}
