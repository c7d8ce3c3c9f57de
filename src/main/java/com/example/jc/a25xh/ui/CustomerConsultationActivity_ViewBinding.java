/*
 * Connects CustomerConsultationActivity's annotated fields to its layout. The constructor finds
 * each view by id under a root view, checks its type and stores it in the matching package-visible
 * field. unbind sets them all back to null. A binding serves one activity once: after unbind the
 * target is cleared, and a second unbind throws.
 */
package com.example.jc.a25xh.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jc.a25xh.R;
import com.example.jc.a25xh.widget.TitleBar;

public class CustomerConsultationActivity_ViewBinding implements Unbinder {
  private CustomerConsultationActivity target;

  @UiThread
  public CustomerConsultationActivity_ViewBinding(CustomerConsultationActivity target) {
    // The window's decor view is the search root, so the content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerConsultationActivity_ViewBinding(CustomerConsultationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type, and the quoted field name goes into that error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.phone_1 = Utils.findRequiredViewAsType(source, R.id.phone_1, "field 'phone_1'", ImageView.class);
    target.phone_2 = Utils.findRequiredViewAsType(source, R.id.phone_2, "field 'phone_2'", ImageView.class);
    target.phone_3 = Utils.findRequiredViewAsType(source, R.id.phone_3, "field 'phone_3'", ImageView.class);
    target.phone_4 = Utils.findRequiredViewAsType(source, R.id.phone_4, "field 'phone_4'", ImageView.class);
    target.wechat_2 = Utils.findRequiredViewAsType(source, R.id.wechat_2, "field 'wechat_2'", ImageView.class);
    target.textview1 = Utils.findRequiredViewAsType(source, R.id.textview1, "field 'textview1'", TextView.class);
    target.textview2 = Utils.findRequiredViewAsType(source, R.id.textview2, "field 'textview2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerConsultationActivity target = this.target;
    // target is cleared before the fields, so a repeated call hits this null check and fails at
    // once instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.phone_1 = null;
    target.phone_2 = null;
    target.phone_3 = null;
    target.phone_4 = null;
    target.wechat_2 = null;
    target.textview1 = null;
    target.textview2 = null;
  }
}
