package com.example.jc.a25xh.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.jc.a25xh.yunxin.im.activity.WelcomeActivity;
import com.gyf.barlibrary.ImmersionBar;

/**
 * Base of the app's screens. onCreate runs, in order: setContentView(getLayoutId()), Butter Knife
 * binding, initImmersionBar(), afterCreate, initView, setListener, Request.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    protected ImmersionBar mImmersionBar;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A saved state without WelcomeActivity having run in this process means the system killed
        // the app and is now restoring this screen alone. The state is dropped (no fragments are
        // restored) and protectApp() runs instead of the normal steps.
        boolean restoredAfterKill = savedInstanceState != null && !WelcomeActivity.isStarted;
        super.onCreate(restoredAfterKill ? null : savedInstanceState);
        if (restoredAfterKill) {
            protectApp();
            return;
        }
        setContentView(getLayoutId());
        mUnbinder = ButterKnife.bind(this);
        initImmersionBar();
        afterCreate(savedInstanceState);
        initView();
        setListener();
        Request();
    }

    /**
     * Subclasses call super first, then chain on mImmersionBar and end with init().
     */
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
    }

    /**
     * Runs instead of the normal steps after the process was killed: starts over from
     * WelcomeActivity and closes this screen.
     */
    protected void protectApp() {
        startActivity(new Intent(this, WelcomeActivity.class));
        finish();
    }

    public void onRefresh() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }

    protected abstract int getLayoutId();

    protected abstract void afterCreate(Bundle savedInstanceState);

    protected abstract void initView();

    protected abstract void setListener();

    protected abstract void Request();
}
