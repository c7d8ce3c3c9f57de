/*
 * Binds the four views that ClasssCAcivity marks with @BindView and clears them again. The
 * one-argument constructor searches the activity's window decor view. Each lookup finds a view by
 * ID and casts it to the field's type, naming the field in the error if the view is missing.
 * unbind nulls the same fields and may run only once.
 */
package com.example.jc.a25xh.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jc.a25xh.R;
import com.example.jc.a25xh.widget.ProgressActivity;
import com.example.jc.a25xh.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClasssCAcivity_ViewBinding implements Unbinder {
  private ClasssCAcivity target;

  @UiThread
  public ClasssCAcivity_ViewBinding(ClasssCAcivity target) {
    // Searches the whole window, so the activity's layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClasssCAcivity_ViewBinding(ClasssCAcivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mProgressActivity = Utils.findRequiredViewAsType(source, R.id.ProgressActivity, "field 'mProgressActivity'", ProgressActivity.class);
    target.classTest_rv = Utils.findRequiredViewAsType(source, R.id.classTest_rv, "field 'classTest_rv'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClasssCAcivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mProgressActivity = null;
    target.classTest_rv = null;
    target.mSmartRefreshLayout = null;
  }
}
