/*
 * Looks up the six views of the login layout by id and stores them in LoginActivity's
 * package-visible fields, so those fields are usable only after this constructor has run. unbind()
 * first drops its own target, then nulls each field, leaving the activity with no view references.
 */
package com.example.jc.a25xh.yunxin.im.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jc.a25xh.R;
import com.example.jc.a25xh.widget.TitleBar;
import com.example.jc.a25xh.yunxin.im.ui.widget.ClearableEditTextWithIcon;

/**
 * Butter Knife binder: fills the activity's view fields from the layout and clears them again in
 * unbind().
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Without an explicit root, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Fails with an exception naming the field when the id is absent or the view is not of the
    // given class.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.login_phone_cetw = Utils.findRequiredViewAsType(source, R.id.login_phone_cetw, "field 'login_phone_cetw'", ClearableEditTextWithIcon.class);
    target.login_password_cetw = Utils.findRequiredViewAsType(source, R.id.login_password_cetw, "field 'login_password_cetw'", ClearableEditTextWithIcon.class);
    target.login_btn = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'login_btn'", Button.class);
    target.register_tv = Utils.findRequiredViewAsType(source, R.id.register_tv, "field 'register_tv'", TextView.class);
    target.forgetPassword_tv = Utils.findRequiredViewAsType(source, R.id.forgetPassword_tv, "field 'forgetPassword_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Calling unbind twice throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.login_phone_cetw = null;
    target.login_password_cetw = null;
    target.login_btn = null;
    target.register_tv = null;
    target.forgetPassword_tv = null;
  }
}
