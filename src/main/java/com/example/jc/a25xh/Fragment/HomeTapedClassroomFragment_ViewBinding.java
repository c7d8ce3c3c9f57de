/*
 * Links HomeTapedClassroomFragment's title bar and drop menu fields to views found in the given
 * layout, and clears those fields on unbind.
 */
package com.example.jc.a25xh.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jc.a25xh.R;
import com.example.jc.a25xh.widget.DropMenu;
import com.example.jc.a25xh.widget.TitleBar;

public class HomeTapedClassroomFragment_ViewBinding implements Unbinder {
  private HomeTapedClassroomFragment target;

  @UiThread
  public HomeTapedClassroomFragment_ViewBinding(HomeTapedClassroomFragment target, View source) {
    this.target = target;

    // Only these two views are bound here; the refresh layout and list come from initMenu.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropMenu.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTapedClassroomFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mDropDownMenu = null;
  }
}
