/*
 * Wires SideSettingActivity's five annotated fields to the views with the same ids under the
 * window's decor view and nulls them on unbind. A missing or wrongly typed view fails the
 * constructor at once, and a second unbind throws.
 */
package com.example.jc.a25xh.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jc.a25xh.R;
import com.example.jc.a25xh.widget.TitleBar;

public class SideSettingActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private SideSettingActivity target;

  @UiThread
  public SideSettingActivity_ViewBinding(SideSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SideSettingActivity_ViewBinding(SideSettingActivity target, View source) {
    this.target = target;

    // Each lookup fails fast if the id is absent or the view has the wrong class, naming the field
    // in the error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.modifyPassword_rl = Utils.findRequiredViewAsType(source, R.id.modifyPassword_rl, "field 'modifyPassword_rl'", RelativeLayout.class);
    target.customer_service_hotline_rl = Utils.findRequiredViewAsType(source, R.id.customer_service_hotline_rl, "field 'customer_service_hotline_rl'", RelativeLayout.class);
    target.feedback_rl = Utils.findRequiredViewAsType(source, R.id.feedback_rl, "field 'feedback_rl'", RelativeLayout.class);
    target.Privacy_Policy_rl = Utils.findRequiredViewAsType(source, R.id.Privacy_Policy_rl, "field 'Privacy_Policy_rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SideSettingActivity target = this.target;
    // Throws on a second unbind instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding its views after unbind.
    target.titleBar = null;
    target.modifyPassword_rl = null;
    target.customer_service_hotline_rl = null;
    target.feedback_rl = null;
    target.Privacy_Policy_rl = null;
  }
}
