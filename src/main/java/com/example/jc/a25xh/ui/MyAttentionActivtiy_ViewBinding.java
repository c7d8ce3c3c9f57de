/*
 * Butter Knife Unbinder for MyAttentionActivtiy. The constructor fills the title bar, the
 * RecyclerView and the refresh layout by id under a root view; unbind nulls them. A second unbind
 * throws.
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

public class MyAttentionActivtiy_ViewBinding implements Unbinder {
  private MyAttentionActivtiy target;

  @UiThread
  public MyAttentionActivtiy_ViewBinding(MyAttentionActivtiy target) {
    // The window's decor view serves as the root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAttentionActivtiy_ViewBinding(MyAttentionActivtiy target, View source) {
    this.target = target;

    // Throws if a view is missing or of the wrong class; the quoted text names the field.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.selected_rv = Utils.findRequiredViewAsType(source, R.id.selected_rv, "field 'selected_rv'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAttentionActivtiy target = this.target;
    // Allows only one unbind per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.selected_rv = null;
    target.mSmartRefreshLayout = null;
  }
}
