/*
 * Settings menu with four rows, each opening its own activity; the title bar's back button closes
 * the screen. Nothing is loaded from the network here. Clicks from the rows, wired in setListener,
 * are handled in onClick by view id.
 */
package com.example.jc.a25xh.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.example.jc.a25xh.R;
import com.example.jc.a25xh.base.BaseActivity;
import com.example.jc.a25xh.widget.TitleBar;

/**
 * 系统设置
 */

public class SideSettingActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.modifyPassword_rl)
    RelativeLayout modifyPassword_rl;
    @BindView(R.id.customer_service_hotline_rl)
    RelativeLayout customer_service_hotline_rl;
    @BindView(R.id.feedback_rl)
    RelativeLayout feedback_rl;
    @BindView(R.id.Privacy_Policy_rl)
    RelativeLayout Privacy_Policy_rl;

    Dialog mWeiboDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.side_setting_activity;
    }
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Dark status-bar text over the white status bar; titleBar(titleBar) keeps the title bar
        // clear of the status bar.
        mImmersionBar.titleBar(titleBar).statusBarDarkFont(true,0.2f).keyboardEnable(true).statusBarColor(R.color.white).init();
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        titleBar.setText("设置");
        // Hides the title bar's right-hand element, since this screen has no action there.
        titleBar.setRightVisibilityHide(View.GONE);
        titleBar.setLiftTitleBarimg(ContextCompat.getDrawable(this,R.drawable.icon_lift_back));

    }

    @Override
    protected void setListener() {
        // Only the left button acts, finishing this screen; the other callbacks are empty.
        titleBar.setOnTitleBarClickListener(new TitleBar.TitleBarClickListener() {
            @Override
            public void Riggt() {

            }

            @Override
            public void Lift() {
                SideSettingActivity.this.finish();
            }

            @Override
            public void search() {

            }
        });

        // All four rows route their clicks to this activity's onClick.
        modifyPassword_rl.setOnClickListener(this);
        customer_service_hotline_rl.setOnClickListener(this);
        feedback_rl.setOnClickListener(this);
        Privacy_Policy_rl.setOnClickListener(this);


    }

    /**
     * Left empty, since the screen has no data to fetch.
     */
    @Override
    protected void Request() {

    }


    @Override
    public void onClick(View view) {
        // Each row starts its target activity without finishing this one, so pressing back from it
        // returns to settings.
        switch (view.getId()){
            case R.id.modifyPassword_rl:
                Intent intent = new Intent(this,ModifyPasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.feedback_rl:
                Intent intent2 = new Intent(this,FeedBackActivity.class);
                startActivity(intent2);
                break;
            case R.id.customer_service_hotline_rl:
                Intent intent1 = new Intent(this,CustomerConsultationActivity.class);
                startActivity(intent1);
                break;
            case R.id.Privacy_Policy_rl:
                Intent intent3 = new Intent(this,PrivacyPolicyActivity.class);
                startActivity(intent3);
                break;
        }
    }

}
