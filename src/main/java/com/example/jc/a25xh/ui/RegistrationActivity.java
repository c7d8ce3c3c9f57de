/*
 * Drives a phone-number sign-up form. An image captcha gates the SMS-code button, an OkGo POST
 * asks the server to send the SMS code, and the next button passes phone, SMS code and password to
 * CompleteInformationActivity once local password checks pass. The lowercased captcha text in
 * code, the phone number captured on focus loss in phoneNum, and the countdown in timer are shared
 * by the two text watchers and onClick. textWatcher recomputes both buttons' enabled state and
 * colour after any edit. PhoneWatcher first resets the captcha and countdown when a captured
 * number is replaced, then delegates to textWatcher.
 */
package com.example.jc.a25xh.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.example.jc.a25xh.R;
import com.example.jc.a25xh.base.BaseActivity;
import com.example.jc.a25xh.config.Urls;
import com.example.jc.a25xh.entity.StringData;
import com.example.jc.a25xh.utils.PwdCheckUtil;
import com.example.jc.a25xh.utils.ToastUtils;
import com.example.jc.a25xh.widget.TimerCount;
import com.example.jc.a25xh.widget.TitleBar;
import com.example.jc.a25xh.widget.VerificationCodeView;
import com.example.jc.a25xh.yunxin.im.ui.widget.ClearableEditTextWithIcon;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

public class RegistrationActivity extends BaseActivity {
    @BindView(R.id.verifycodeview)
    VerificationCodeView mVerifycodeview;
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.phone_cetw)
    ClearableEditTextWithIcon phone_cetw;
    @BindView(R.id.imCode_cetw)
    ClearableEditTextWithIcon imCode_cetw;
    @BindView(R.id.Code_btn)
    Button Code_btn;
    @BindView(R.id.SmsCode_cetw)
    ClearableEditTextWithIcon SmsCode_cetw;
    @BindView(R.id.password_cetw)
    ClearableEditTextWithIcon password_cetw;
    @BindView(R.id.confirmPassword_cetw)
    ClearableEditTextWithIcon confirmPassword_cetw;
    @BindView(R.id.nextStep_btn)
    Button nextStep_btn;
    /**
     * Kept lowercased so the comparison with the typed captcha ignores case; textWatcher calls
     * equals on it, so it must be set, as initView does, before any watched field changes.
     */
    String code;//获取的验证码
    /**
     * Phone text captured when the phone field loses focus; empty means nothing has been captured
     * yet, or PhoneWatcher has just consumed the capture.
     */
    String phoneNum ="";//电话号码
    /**
     * Non-null only while an SMS countdown runs; textWatcher keeps the code button disabled until
     * the overridden onFinish clears it.
     */
    TimerCount timer;
    Gson gson;
    /**
     * Static reference to the activity, assigned in initView.
     */
    public static RegistrationActivity instance = null;
    @Override
    protected int getLayoutId() {
        return R.layout.registration_activity;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mTitleBar)
                .statusBarDarkFont(true,0.2f)//状态栏字体是黑色，不写默认为亮色
                .keyboardEnable(true)
                .statusBarColor(R.color.white)
                .init();
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        instance =this;
        gson = new Gson();
        // Draws a captcha and stores its text before any watcher compares against code.
        mVerifycodeview.refreshCode();//刷新验证码
        code = mVerifycodeview.getvCode().toLowerCase();//获取验证码并变小写
        mTitleBar = findViewById(R.id.titleBar);
        mTitleBar.setText("注册");
        mTitleBar.setLiftTitleBarimg(ContextCompat.getDrawable(this, R.drawable.icon_lift_back));
        mTitleBar.setOnTitleBarClickListener(new TitleBar.TitleBarClickListener() {
            @Override
            public void Riggt() {

            }

            @Override
            public void Lift() {
                finish();
            }

            @Override
            public void search() {

            }
        });
    }

    @Override
    protected void setListener() {
        mVerifycodeview.setOnClickListener(new View.OnClickListener() {//刷新验证码
            @Override
            public void onClick(View v) {
                // Tapping the image draws a new captcha, so a code typed earlier stops matching
                // code.
                mVerifycodeview.refreshCode();
                code = mVerifycodeview.getvCode().toLowerCase();//获取验证码并变小写
            }
        });
        phone_cetw.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Records the number only when the user leaves the field, so PhoneWatcher can tell
                // a later edit from first-time entry.
                if (!hasFocus){
                    phoneNum = phone_cetw.getText().toString();
                    Logger.i(phoneNum);
                }
            }
        });
        // The phone field gets its own watcher so that number changes can reset the captcha and
        // countdown; the other four fields only recompute button state.
        phone_cetw.addTextChangedListener(PhoneWatcher);
        imCode_cetw.addTextChangedListener(textWatcher);
        SmsCode_cetw.addTextChangedListener(textWatcher);
        password_cetw.addTextChangedListener(textWatcher);
        confirmPassword_cetw.addTextChangedListener(textWatcher);
        // Both buttons route to this activity's onClick, which switches on the view id.
        Code_btn.setOnClickListener(this);
        nextStep_btn.setOnClickListener(this);
    }

    @Override
    protected void Request() {

    }


    private TextWatcher PhoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Resets only when the field holds at least 11 characters, differs from the captured
            // number, and a number was captured. For example, capturing 13800000000 and then
            // editing it to 13800000001 triggers the reset, while first entry (phoneNum empty)
            // does not.
            if (phone_cetw.getText().length()>=11&&!phoneNum.equals(phone_cetw.getText().toString())&&!phoneNum.equals("")){
                 // Clearing phoneNum makes later keystrokes skip this block until focus is lost
                 // again.
                 phoneNum = "";
                 mVerifycodeview.refreshCode();
                code = mVerifycodeview.getvCode().toLowerCase();//获取验证码并变小写
                if (timer != null) {
                    timer.cancel();
                    // onFinish is called explicitly after cancel because that override is what
                    // nulls timer and re-evaluates the buttons.
                    timer.onFinish();
                }
                // Clearing the image code also fires textWatcher, which disables both buttons
                // until the new captcha is typed.
                imCode_cetw.setText("");
            }
            // 手机号改动后按钮状态也要重新判断
            textWatcher.afterTextChanged(s);
        }
    };
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Reads every field directly and ignores s, which is why onFinish can call it with null.
        @Override
        public void afterTextChanged(Editable s) {
            // Code button: phone exactly 11 characters, typed captcha equal to code after trimming
            // and lowercasing (" AbC1 " matches "abc1"), and no countdown running.
            if (phone_cetw.getText().length() ==11&&code.equals(imCode_cetw.getText().toString().trim().toLowerCase())&&timer==null){
                Code_btn.setBackgroundColor(getResources().getColor(R.color.tabText));
                Code_btn.setEnabled(true);
            }else {
                Code_btn.setEnabled(false);
                Code_btn.setBackgroundColor(getResources().getColor(R.color.mask_color));
            }
            // Next button: the same phone and captcha checks, plus non-empty SMS code, password
            // and confirmation; a running countdown does not block it.
            if (phone_cetw.getText().length() ==11&&code.equals(imCode_cetw.getText().toString().trim().toLowerCase())&&!SmsCode_cetw.getText().toString().equals("")&&!password_cetw.getText().toString().equals("")&&!confirmPassword_cetw.getText().toString().equals("")){
                nextStep_btn.setBackgroundColor(getResources().getColor(R.color.tabText));
                nextStep_btn.setEnabled(true);
            }else {
                nextStep_btn.setEnabled(false);
                nextStep_btn.setBackgroundColor(getResources().getColor(R.color.mask_color));
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Code_btn://获取验证码
                // 倒计时结束（或换号时被直接结束）后置空，文本监听才能再次启用按钮
                timer = new TimerCount(60000, 1000, Code_btn) {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        timer = null;
                        textWatcher.afterTextChanged(null);
                    }
                };
                // The countdown starts before the request is sent, so the button locks whatever
                // the server answers.
                timer.start();
                // Tagged with this activity; the reply body is parsed as StringData and its data
                // text is shown as a toast.
                OkGo.<String>post(Urls.URL + "ServiceManage.ashx")
                        .tag(this)
                        .params("action", "SendPhoneCode")
                        .params("SendType", "regist")
                        .params("Phone", phone_cetw.getText().toString())
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                StringData stringData = gson.fromJson(response.body(), StringData.class);
                                ToastUtils.showShort(stringData.getData());
                                Logger.i(stringData.getData());
                            }
                        });
                break;
            case R.id.nextStep_btn://下一步
                Logger.i(password_cetw.getText().toString().length()+"");
                // A length of 6 or less is rejected, so at least 7 characters are needed: "abc123"
                // stops here, "abc1234" goes on to the letter-digit check.
                if (password_cetw.getText().toString().length()<=6){
                    ToastUtils.showShort("长度必须大于6");
                    return;
                }
                // Checks run in order: length, letters and digits via PwdCheckUtil, then equality
                // with the confirmation; each failure shows a toast and returns.
                if (PwdCheckUtil.isLetterDigit(password_cetw.getText().toString())){
                    if (password_cetw.getText().toString().equals(confirmPassword_cetw.getText().toString())){
                        // Phone, SMS code and password travel as extras under the keys
                        // AccountNumber, UserCode and PassWord, which the next screen must read
                        // with the same names.
                        Intent intent = new Intent(this,CompleteInformationActivity.class);
                        intent.putExtra("AccountNumber",phone_cetw.getText().toString());
                        intent.putExtra("UserCode",SmsCode_cetw.getText().toString());
                        intent.putExtra("PassWord",password_cetw.getText().toString());
                        startActivity(intent);
                        return;
                    }else {
                        ToastUtils.showShort("请确认两次密码是否输入正确");
                        return;
                    }
                }else {
                    ToastUtils.showShort("请确认密码必须包含英文和数字");
                    return;

                }
            default:
                break;
        }
    }

}
