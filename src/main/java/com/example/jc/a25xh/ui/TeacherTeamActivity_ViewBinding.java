/*
 * Binds the title bar and drop-down menu fields of TeacherTeamActivity to their views by id, and
 * clears them again on unbind.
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

public class TeacherTeamActivity_ViewBinding implements Unbinder {
  private TeacherTeamActivity target;

  @UiThread
  public TeacherTeamActivity_ViewBinding(TeacherTeamActivity target) {
    // When no source view is given, the window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherTeamActivity_ViewBinding(TeacherTeamActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropMenu.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherTeamActivity target = this.target;
    // unbind may run once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mDropDownMenu = null;
  }
}
