/*
 * Binds ForgotPasswordActivity's seven view fields by id under a root view: the title bar, four
 * inputs (phone, code, password, confirm) and the code and next-step buttons. unbind sets them
 * back to null. Each lookup is required, so a layout missing any of these ids fails as soon as the
 * binding is built. The activity's fields must stay package-visible for these assignments to
 * compile.
 */
package com.example.jc.a25xh.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jc.a25xh.R;
import com.example.jc.a25xh.widget.TitleBar;
import com.example.jc.a25xh.yunxin.im.ui.widget.ClearableEditTextWithIcon;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  @UiThread
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    // With one argument the window's decor view is the root, so the activity's content view has to
    // be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.phone_cetw = Utils.findRequiredViewAsType(source, R.id.phone_cetw, "field 'phone_cetw'", ClearableEditTextWithIcon.class);
    target.Code_btn = Utils.findRequiredViewAsType(source, R.id.Code_btn, "field 'Code_btn'", Button.class);
    target.nextStep_btn = Utils.findRequiredViewAsType(source, R.id.nextStep_btn, "field 'nextStep_btn'", Button.class);
    target.SmsCode_cetw = Utils.findRequiredViewAsType(source, R.id.SmsCode_cetw, "field 'SmsCode_cetw'", ClearableEditTextWithIcon.class);
    target.password_cetw = Utils.findRequiredViewAsType(source, R.id.password_cetw, "field 'password_cetw'", ClearableEditTextWithIcon.class);
    target.confirmPassword_cetw = Utils.findRequiredViewAsType(source, R.id.confirmPassword_cetw, "field 'confirmPassword_cetw'", ClearableEditTextWithIcon.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // Fails at once on a second unbind; target is cleared before the fields, which makes the
    // binding single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.titleBar = null;
    target.phone_cetw = null;
    target.Code_btn = null;
    target.nextStep_btn = null;
    target.SmsCode_cetw = null;
    target.password_cetw = null;
    target.confirmPassword_cetw = null;
  }
}
