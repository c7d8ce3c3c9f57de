/*
 * Binds ClassTestActivit's title bar and drop menu fields to views found by id, either in the
 * activity's decor view or in a given root, and clears both fields on unbind.
 */
package com.example.jc.a25xh.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jc.a25xh.R;
import com.example.jc.a25xh.widget.DropMenu;
import com.example.jc.a25xh.widget.TitleBar;

public class ClassTestActivit_ViewBinding implements Unbinder {
  private ClassTestActivit target;

  @UiThread
  public ClassTestActivit_ViewBinding(ClassTestActivit target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassTestActivit_ViewBinding(ClassTestActivit target, View source) {
    this.target = target;

    // Each lookup names its field, so a missing or wrongly typed view reports which field failed.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropMenu.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassTestActivit target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mDropDownMenu = null;
  }
}
