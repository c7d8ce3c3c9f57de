package com.example.jc.a25xh.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.example.jc.a25xh.AppTest;
import com.example.jc.a25xh.R;
import com.example.jc.a25xh.widget.VerificationCodeView;
import com.example.jc.a25xh.yunxin.im.activity.LoginActivity;
import com.example.jc.a25xh.yunxin.im.config.AuthPreferences;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Random;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 3: register from LoginActivity; the rules of the registration screen. */
public class RegisterTest extends AppTest {

    private static String newPhone() {
        String phone;
        do {
            phone = "139" + (10000000 + new Random().nextInt(90000000));
        } while (StubServer().account(phone) != null);
        return phone;
    }

    private static stubserver.StubServer StubServer() {
        return stubserver.StubServer.get();
    }

    private static void type(View screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Types phone and image code and asks for the SMS code; returns the code the server sent. */
    private static String askCode(RegistrationActivity reg, String phone) {
        View v = reg.getWindow().getDecorView();
        type(v, R.id.phone_cetw, phone);
        type(v, R.id.imCode_cetw, ((VerificationCodeView) v.findViewById(R.id.verifycodeview)).getvCode());
        assertTrue(v.findViewById(R.id.Code_btn).isEnabled());
        v.findViewById(R.id.Code_btn).performClick();
        toast("验证码已发送");
        return StubServer().lastSmsCode(phone);
    }

    private static void toast(final String text) {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(String.valueOf(ShadowToast.getTextOfLatestToast()));
            }
        });
    }

    @Test
    public void registerLogsTheNewAccountIn() {
        final LoginActivity login = start(LoginActivity.class, null);
        login.findViewById(R.id.register_tv).performClick();
        RegistrationActivity reg = follow(login);
        String phone = newPhone();
        String sms = askCode(reg, phone);
        View v = reg.getWindow().getDecorView();
        type(v, R.id.SmsCode_cetw, sms);
        type(v, R.id.password_cetw, "pass1234");
        type(v, R.id.confirmPassword_cetw, "pass1234");
        v.findViewById(R.id.nextStep_btn).performClick();

        final CompleteInformationActivity info = follow(reg);
        View w = info.getWindow().getDecorView();
        type(w, R.id.name_cetw, "李华");
        type(w, R.id.age_cetw, "14");
        w.findViewById(R.id.selectGrade_tv).performClick();
        PopupWindow grades = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView list = grades.getContentView().findViewById(R.id.RecyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 400, list.getMeasuredHeight());
        list.getChildAt(2).performClick(); // 八年级
        w.findViewById(R.id.Regiest_btn).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return info.isFinishing();
            }
        });
        assertEquals("李华", AuthPreferences.getUserName());
        assertEquals(StubServer().account(phone).StudentID, AuthPreferences.getStudentID());
        assertEquals("八年级", StubServer().account(phone).Grade);
        assertTrue(reg.isFinishing());
        assertTrue(login.isFinishing());
        assertEquals(8, shadowOf(login).getResultCode());
    }

    @Test
    public void passwordRulesAndCodeButtonAfterCountdown() {
        RegistrationActivity reg = start(RegistrationActivity.class, null);
        String phone = newPhone();
        askCode(reg, phone);
        View v = reg.getWindow().getDecorView();
        View next = v.findViewById(R.id.nextStep_btn);
        type(v, R.id.SmsCode_cetw, "123456");
        type(v, R.id.password_cetw, "abc123");
        type(v, R.id.confirmPassword_cetw, "abc123");
        assertFalse(v.findViewById(R.id.Code_btn).isEnabled());
        next.performClick();
        assertEquals("长度必须大于6", ShadowToast.getTextOfLatestToast());
        type(v, R.id.password_cetw, "abcdefg");
        type(v, R.id.confirmPassword_cetw, "abcdefg");
        next.performClick();
        assertEquals("请确认密码必须包含英文和数字", ShadowToast.getTextOfLatestToast());
        type(v, R.id.confirmPassword_cetw, "abcdef1");
        type(v, R.id.password_cetw, "abcdef12");
        next.performClick();
        assertEquals("请确认两次密码是否输入正确", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(reg).getNextStartedActivity());

        // The countdown ends: the button can be used again, also after more typing.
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
        try {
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
            assertFalse(v.findViewById(R.id.nextStep_btn).isEnabled());
            // The SMS code typed last enables 下一步 (F25).
            type(v, R.id.SmsCode_cetw, StubServer().lastSmsCode(PHONE));
            assertTrue(v.findViewById(R.id.nextStep_btn).isEnabled());
            v.findViewById(R.id.nextStep_btn).performClick();
            waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return forgot.isFinishing();
                }
            });
            assertEquals("密码已重置", ShadowToast.getTextOfLatestToast());
            login("13800000001", "newpass99");
        } finally {
            StubServer().account(PHONE).PassWord = PASSWORD;
        }
    }

    @Test
    public void resetRefusesAWrongSmsCode() {
        final ForgotPasswordActivity forgot = start(ForgotPasswordActivity.class, null);
        View v = forgot.getWindow().getDecorView();
        type(v, R.id.phone_cetw, PHONE);
        v.findViewById(R.id.Code_btn).performClick();
        toast("验证码已发送");
        type(v, R.id.SmsCode_cetw, "000000".equals(StubServer().lastSmsCode(PHONE)) ? "111111" : "000000");
        type(v, R.id.password_cetw, "newpass99");
        type(v, R.id.confirmPassword_cetw, "newpass99");
        v.findViewById(R.id.nextStep_btn).performClick();
        toast("验证码错误");
        assertFalse(forgot.isFinishing());
        assertEquals(PASSWORD, StubServer().account(PHONE).PassWord);
    }
}
