package com.example.jc.a25xh.widget;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * 获取验证码按钮的倒计时：计时中按钮不可点并显示剩余秒数，结束后恢复原文字并可点击
 */
public class TimerCount extends CountDownTimer {

    private Button mButton;

    //按钮原来的文字，结束时恢复
    private CharSequence mText;


    /**
     * @param millisInFuture    总时长，毫秒
     * @param countDownInterval 每次 onTick 的间隔，毫秒
     * @param button            被控制的按钮，构造时的文字会在结束时恢复
     */
    public TimerCount(long millisInFuture, long countDownInterval, Button button) {
        super(millisInFuture, countDownInterval);
        mButton = button;
        mText = button.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mButton.setEnabled(false);
        mButton.setText(millisUntilFinished / 1000 + "秒后重新获取");
    }

    /**
     * Callers also call this directly, after cancel(), to reset the button at once.
     */
    @Override
    public void onFinish() {
        mButton.setEnabled(true);
        mButton.setText(mText);
    }
}
