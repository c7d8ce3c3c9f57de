/*
 * Resets a password by phone in two requests. The code button starts a 60-second countdown and
 * asks the server to text a verification code. The next-step button checks the new password
 * locally, then sends the phone, the new password and the code. Two text watchers share the isShow
 * flag and the timer field to decide when the code and next-step buttons are enabled. The activity
 * finishes only when the reset reply has result 1, and all title bar and listener setup happens in
 * setListener.
 */
package com.example.jc.a25xh.ui;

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
import com.example.jc.a25xh.yunxin.im.ui.widget.ClearableEditTextWithIcon;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

/**
 * 忘记密码ui类
 */

public class ForgotPasswordActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.phone_cetw)
    ClearableEditTextWithIcon phone_cetw;
    @BindView(R.id.Code_btn)
    Button Code_btn;
    @BindView(R.id.nextStep_btn)
    Button nextStep_btn;
    @BindView(R.id.SmsCode_cetw)
    ClearableEditTextWithIcon SmsCode_cetw;

    @BindView(R.id.password_cetw)
    ClearableEditTextWithIcon password_cetw;
    @BindView(R.id.confirmPassword_cetw)
    ClearableEditTextWithIcon confirmPassword_cetw;

    /**
     * Becomes true when textWatcher enables the code button and stays true until PhoneWatcher sees
     * a number of 11 or more characters. While it is true, edits to the other fields cannot
     * re-enable the button during a countdown.
     */
    boolean isShow = false;//判断获取验证码按钮是否可点

    /**
     * Holds only the latest countdown and is null until the first code request; PhoneWatcher
     * cancels it when the number is typed again.
     */
    TimerCount timer;

    @Override
    protected int getLayoutId() {
        return R.layout.for_get_password_acticity;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar
                .titleBar(titleBar)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(true)
                .statusBarColor(R.color.white)
                .init();
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setListener() {
        titleBar = (TitleBar) findViewById(R.id.titleBar);
        titleBar.setText("找回密码");
        titleBar.setLiftTitleBarimg(ContextCompat.getDrawable(this, R.drawable.icon_lift_back));
        //监听标题栏的点击事件
        titleBar.setOnTitleBarClickListener(new TitleBar.TitleBarClickListener() {
            @Override
            public void Riggt() {

            }

            @Override
            public void Lift() {//点击返回事件
                ForgotPasswordActivity.this.finish();
            }

            @Override
            public void search() {

            }
        });

        Code_btn.setOnClickListener(this);
        // PhoneWatcher is added before textWatcher, so on each phone edit it first resets the
        // timer, the code field and isShow, and textWatcher then sees that reset state.
        phone_cetw.addTextChangedListener(PhoneWatcher);
        phone_cetw.addTextChangedListener(textWatcher);
        SmsCode_cetw.addTextChangedListener(textWatcher);
        password_cetw.addTextChangedListener(textWatcher);
        confirmPassword_cetw.addTextChangedListener(textWatcher);
        nextStep_btn.setOnClickListener(this);
    }

    @Override
    protected void Request() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Code_btn://获取验证码按钮
                // 这里设置总倒计时时间为60s 每隔1s执行一次onTick()
                 timer = new TimerCount(60 * 1000, 1000, Code_btn);
                // The countdown starts before the request is sent and keeps running whatever the
                // reply is.
                timer.start();
                // Requests are tagged with this activity, so OkGo can cancel them as a group by
                // that tag.
                OkGo.<String>post(Urls.URL + "ServiceManage.ashx")
                        .tag(this)
                        .params("action", "SendPhoneCode")
                        .params("SendType", "FindPass")
                        .params("Phone", phone_cetw.getText().toString())
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                Gson gson = new Gson();
                                // The reply's data text is toasted without checking its result
                                // field, so the server's own message is shown.
                                StringData stringData = gson.fromJson(response.body(), StringData.class);
                                ToastUtils.showShort(stringData.getData());
                                Logger.i(stringData.getData());

                            }
                        });
                break;
            case R.id.nextStep_btn:
                // Passwords of 6 characters or fewer are refused: "abc123" stops here and
                // "abc1234" goes on. This break leaves the whole switch, so no request is sent.
                if(password_cetw.getText().toString().length()<=6){
                    ToastUtils.showShort("长度必须大于6");
                    break;
                }
                // When PwdCheckUtil.isLetterDigit rejects the password, the toast asks for both
                // letters and digits; the confirm check runs only after this one passes.
                if(PwdCheckUtil.isLetterDigit(password_cetw.getText().toString())){
                    if (password_cetw.getText().toString().equals(confirmPassword_cetw.getText().toString())){

                        Logger.i("Phone"+phone_cetw.getText().toString());
                        OkGo.<String>post(Urls.URL + "StudentManage.ashx")
                                .tag(this)
                                .params("action", "getbackpassword")
                                .params("Phone", phone_cetw.getText().toString())
                                .params("newPass", password_cetw.getText().toString())
                                .params("UserCode", SmsCode_cetw.getText().toString())
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        Logger.json(response.body());
                                        Gson gson = new Gson();
                                        StringData stringData = gson.fromJson(response.body(), StringData.class);
                                        // Result 1 closes the screen; the server's data text is
                                        // toasted in every case, so on failure the message appears
                                        // while the form stays open.
                                        if (stringData.getResult()==1){
                                            ForgotPasswordActivity.this.finish();
                                        }
                                        ToastUtils.showShort(stringData.getData());

                                    }
                                });
                    }else{
                        ToastUtils.showShort("请确认两次密码是否输入正确");
                    }
                }else{
                    ToastUtils.showShort("请确认密码必须包含英文和数字");
                }
                break;
            default:
                break;
        }
    }

    //手机号监听
    private TextWatcher PhoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // With 11 or more characters the countdown is stopped and its finish step runs at
            // once, then the old code is cleared and isShow is reset. Typing the 11th digit runs
            // this first; textWatcher then sees 11 characters with isShow false and enables the
            // code button. A 12th character also passes here, but textWatcher then disables the
            // button.
            if (phone_cetw.getText().length() >= 11) {
                if (timer != null) {
                    timer.cancel();
                    timer.onFinish();
                }
                // 先清空验证码（会触发文本监听）再复位 isShow，随后手机号的监听才能启用获取验证码按钮
                SmsCode_cetw.setText("");
                isShow = false;
            }

        }
    };
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Enables the code button only on the first edit that finds exactly 11 characters
            // while isShow is false.
            if (phone_cetw.getText().length() == 11 && !isShow) {
                Code_btn.setBackgroundColor(getResources().getColor(R.color.tabText));
                Code_btn.setEnabled(true);
                isShow = true;
            } else if (phone_cetw.getText().length() != 11) {
                // 只在手机号不是11位时禁用；按钮已启用过（或正在倒计时）时，输入其它框不改变它
                Code_btn.setEnabled(false);
                Code_btn.setBackgroundColor(getResources().getColor(R.color.mask_color));
            }
            // Next step needs exactly 11 phone characters and non-empty code, password and confirm
            // fields; this watcher is on all four fields, so any edit checks again.
            if ((phone_cetw.getText().length() == 11 && !SmsCode_cetw.getText().toString().equals("")) && !password_cetw.getText().toString().equals("") && !confirmPassword_cetw.getText().toString().equals("")) {
                nextStep_btn.setBackgroundColor(getResources().getColor(R.color.tabText));
                nextStep_btn.setEnabled(true);
            } else {
                nextStep_btn.setEnabled(false);
                nextStep_btn.setBackgroundColor(getResources().getColor(R.color.mask_color));
            }
        }
    };

}
