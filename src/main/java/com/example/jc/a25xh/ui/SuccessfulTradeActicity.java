/*
 * Shows a confirmation screen after a recharge, with the student's name, the recharged amount and
 * the resulting balance. initView fills the labels from locally stored values, and setListener
 * sets up the title bar. Both the finish button and the title bar's back arrow close the screen.
 */
package com.example.jc.a25xh.ui;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.example.jc.a25xh.R;
import com.example.jc.a25xh.base.BaseActivity;
import com.example.jc.a25xh.utils.SPUtils;
import com.example.jc.a25xh.widget.TitleBar;
import com.example.jc.a25xh.yunxin.im.config.AuthPreferences;

public class SuccessfulTradeActicity extends BaseActivity {





    @BindView(R.id.name_tv)
    TextView name_tv;

    @BindView(R.id.recharge_tv)
    TextView recharge_tv;
    @BindView(R.id.current_tv)
    TextView current_tv;

    @BindView(R.id.finish_btn)
    Button finish_btn;

    @BindView(R.id.titleBar)
    TitleBar titleBar;



    @Override
    protected int getLayoutId() {
        return R.layout.successful_trade_acticity;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // After the base setup, this pads the title bar clear of the status bar, asks for dark
        // status bar text, lets the layout make room for the keyboard and paints the status bar
        // white.
        mImmersionBar.titleBar(titleBar).statusBarDarkFont(true,0.2f).keyboardEnable(true).statusBarColor(R.color.white).init();
    }

    @Override
    protected void initView() {
        name_tv.setText(AuthPreferences.getUserName());  //学员名字
        // The recharge amount is read from preferences, and a missing key shows as 0元.
        recharge_tv.setText(SPUtils.getString("Rechargekebi","0")+"元");  //充值 额度
        // The stored recharge text goes through Integer.parseInt and is added to getKeBi's value,
        // so 100 and "50" show 150元. The "0" default keeps a missing key from throwing, but
        // non-integer text such as "50.5" throws NumberFormatException here.
        current_tv.setText((AuthPreferences.getKeBi()+Integer.parseInt(SPUtils.getString("Rechargekebi","0")))+"元");   //当前用户可用课币

        finish_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void Request() {

    }

    @Override
    protected void setListener() {
        // The back arrow is the only title bar action with behaviour; the right-hand item is
        // hidden.
        titleBar.setText("交易详情");
        titleBar.setRightVisibilityHide(View.GONE);
        titleBar.setLiftTitleBarimg(ContextCompat.getDrawable(this,R.drawable.icon_lift_back));
        titleBar.setOnTitleBarClickListener(new TitleBar.TitleBarClickListener() {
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
    public void onClick(View view) {

    }

}
