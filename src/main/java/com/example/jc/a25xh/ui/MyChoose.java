/*
 * Everything happens in the click handler: setListener makes this activity the listener of all
 * three buttons, and the other lifecycle hooks are left empty.
 */
package com.example.jc.a25xh.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.example.jc.a25xh.R;
import com.example.jc.a25xh.base.BaseActivity;

/**
 * A choice of three: the tapped button's number (1 to 3) goes back to the caller as the "choose"
 * extra with RESULT_OK.
 */
public class MyChoose extends BaseActivity {

    @BindView(R.id.button1)
    Button button1;
    @BindView(R.id.button2)
    Button button2;
    @BindView(R.id.button3)
    Button button3;

    @Override
    protected int getLayoutId() {
        return R.layout.my_choose;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setListener() {
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        button3.setOnClickListener(this);
    }

    @Override
    protected void Request() {

    }

    @Override
    public void onClick(View v) {
        int choose;
        switch (v.getId()) {
            case R.id.button1:
                choose = 1;
                break;
            case R.id.button2:
                choose = 2;
                break;
            // Any id other than button1 or button2 yields 3, and button3 is the only other view
            // given this listener here.
            default:
                choose = 3;
                break;
        }
        // setResult has to come before finish for the caller to receive RESULT_OK and the extra; a
        // caller that did not start this screen for a result gets nothing.
        setResult(RESULT_OK, new Intent().putExtra("choose", choose));
        finish();
    }
}
