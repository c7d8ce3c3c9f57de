/*
 * Fills FreelearningActivity's title bar, refresh layout and video list from the activity's view
 * tree by id, and clears them again in unbind.
 */
package com.example.jc.a25xh.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jc.a25xh.R;
import com.example.jc.a25xh.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FreelearningActivity_ViewBinding implements Unbinder {
  private FreelearningActivity target;

  @UiThread
  public FreelearningActivity_ViewBinding(FreelearningActivity target) {
    // Without a given source, the views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreelearningActivity_ViewBinding(FreelearningActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given type; the
    // quoted field name is used in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mMobileMainClasses_tv = Utils.findRequiredViewAsType(source, R.id.MobileMainClasses_tv, "field 'mMobileMainClasses_tv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreelearningActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mSmartRefreshLayout = null;
    target.mMobileMainClasses_tv = null;
  }
}
