/*
 * Binds the seven views PayCheckActivity marks with @BindView, finding each by id under a root
 * view and casting it to the field's type, and sets them all back to null in unbind.
 */
package com.example.jc.a25xh.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jc.a25xh.R;
import com.example.jc.a25xh.widget.TitleBar;

public class PayCheckActivity_ViewBinding implements Unbinder {
  private PayCheckActivity target;

  @UiThread
  public PayCheckActivity_ViewBinding(PayCheckActivity target) {
    // Without an explicit root the window's decor view is used, so the layout must be inflated
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayCheckActivity_ViewBinding(PayCheckActivity target, View source) {
    this.target = target;

    // Every lookup fails with an exception naming the field if its id is absent from the searched
    // views or the view has a different type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.pay_true = Utils.findRequiredViewAsType(source, R.id.pay_true, "field 'pay_true'", Button.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.pic_tv = Utils.findRequiredViewAsType(source, R.id.pic_tv, "field 'pic_tv'", TextView.class);
    target.minus_btn = Utils.findRequiredViewAsType(source, R.id.minus_btn, "field 'minus_btn'", ImageButton.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.add_btn = Utils.findRequiredViewAsType(source, R.id.add_btn, "field 'add_btn'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayCheckActivity target = this.target;
    // Only one unbind is allowed per binding object; the target reference doubles as the flag that
    // tracks it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first means a repeated call throws instead of touching the already-cleared
    // fields.
    this.target = null;

    target.mTitleBar = null;
    target.pay_true = null;
    target.name_tv = null;
    target.pic_tv = null;
    target.minus_btn = null;
    target.editText = null;
    target.add_btn = null;
  }
}
