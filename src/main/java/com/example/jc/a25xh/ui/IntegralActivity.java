/*
 * Points screen with a title bar whose left icon closes the screen and a button that opens the
 * points explanation page.
 */
package com.example.jc.a25xh.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.example.jc.a25xh.R;
import com.example.jc.a25xh.base.BaseActivity;
import com.example.jc.a25xh.widget.TitleBar;

public class IntegralActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.Submit_btn)
    Button Submit_btn;

    @Override
    protected int getLayoutId() {
        return R.layout.integral_activity;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mTitleBar)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(true)     //解决软键盘与底部输入框冲突问题
                .statusBarColor(R.color.white)     //状态栏颜色，不写默认透明色
                .init();

    }

    @Override
    protected void initView() {
        mTitleBar.setText("我的积分");
        // Hides the right icon, so Riggt below never has a tap to handle.
        mTitleBar.setRightVisibilityHide(View.GONE);
        mTitleBar.setLiftTitleBarimg(ContextCompat.getDrawable(IntegralActivity.this, R.drawable.icon_lift_back));

    }

    @Override
    protected void setListener() {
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

        // The button opens IntegralExplanationActivity on top of this screen.
        Submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(IntegralActivity.this, IntegralExplanationActivity.class);
                startActivity(intent);
            }
        });


    }

    @Override
    protected void Request() {

    }

    @Override
    public void onClick(View v) {

    }
}
