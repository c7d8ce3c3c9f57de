/*
 * Butter Knife Unbinder for ModifyPasswordActivity. The constructor looks up each bound view by id
 * under a root view and stores it in the activity's field; unbind later nulls those fields. unbind
 * works once per binding object, and a second call throws.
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

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  private ModifyPasswordActivity target;

  @UiThread
  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    // With no root given, the window's decor view is the root, so any view in the activity's
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view is not of the given class; the
    // quoted text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.old_passwprd_ew = Utils.findRequiredViewAsType(source, R.id.old_passwprd_ew, "field 'old_passwprd_ew'", ClearableEditTextWithIcon.class);
    target.new_passwprd_ew = Utils.findRequiredViewAsType(source, R.id.new_passwprd_ew, "field 'new_passwprd_ew'", ClearableEditTextWithIcon.class);
    target.confirm_passwprd_ew = Utils.findRequiredViewAsType(source, R.id.confirm_passwprd_ew, "field 'confirm_passwprd_ew'", ClearableEditTextWithIcon.class);
    target.Submit_btn = Utils.findRequiredViewAsType(source, R.id.Submit_btn, "field 'Submit_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so the binding holds nothing even after the fields are
    // cleared.
    this.target = null;

    target.titleBar = null;
    target.old_passwprd_ew = null;
    target.new_passwprd_ew = null;
    target.confirm_passwprd_ew = null;
    target.Submit_btn = null;
  }
}
