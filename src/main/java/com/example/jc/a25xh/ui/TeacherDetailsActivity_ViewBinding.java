/*
 * Butter Knife view binding for the teacher details screen. It resolves the title bar, tabs,
 * pager, scrollable root and the four header views by id and type, then stores them in the
 * activity's fields. unbind nulls every one of them and refuses a second call.
 */
package com.example.jc.a25xh.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jc.a25xh.R;
import com.example.jc.a25xh.widget.TitleBar;
import com.scrollablelayout.ScrollableLayout;

public class TeacherDetailsActivity_ViewBinding implements Unbinder {
  private TeacherDetailsActivity target;

  @UiThread
  public TeacherDetailsActivity_ViewBinding(TeacherDetailsActivity target) {
    // Uses the decor view as the search root, so binding must happen after the content view is
    // set; otherwise each required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherDetailsActivity_ViewBinding(TeacherDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is absent or the view is of another
    // type. Renaming an id or changing a view's class in the layout therefore fails here, at
    // binding time.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
    target.vp_scroll = Utils.findRequiredViewAsType(source, R.id.vp_scroll, "field 'vp_scroll'", ViewPager.class);
    target.sl_root = Utils.findRequiredViewAsType(source, R.id.sl_root, "field 'sl_root'", ScrollableLayout.class);
    target.head_iv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'head_iv'", ImageView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.type_tv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'type_tv'", TextView.class);
    target.about_tv = Utils.findRequiredViewAsType(source, R.id.about_tv, "field 'about_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherDetailsActivity target = this.target;
    // target doubles as the bound flag: it is nulled before the fields, so any later unbind throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mTabLayout = null;
    target.vp_scroll = null;
    target.sl_root = null;
    target.head_iv = null;
    target.name_tv = null;
    target.type_tv = null;
    target.about_tv = null;
  }
}
