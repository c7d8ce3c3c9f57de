/*
 * Binds the four views that OfflineTrainingBaseActivity marks with @BindView, looking each up by
 * id under a root view and casting it to the field's type, and clears them all again when unbind
 * is called.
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

public class OfflineTrainingBaseActivity_ViewBinding implements Unbinder {
  private OfflineTrainingBaseActivity target;

  @UiThread
  public OfflineTrainingBaseActivity_ViewBinding(OfflineTrainingBaseActivity target) {
    // With no root given, the activity window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfflineTrainingBaseActivity_ViewBinding(OfflineTrainingBaseActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.selected_rv = Utils.findRequiredViewAsType(source, R.id.selected_rv, "field 'selected_rv'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mProgressActivity = Utils.findRequiredViewAsType(source, R.id.ProgressActivity, "field 'mProgressActivity'", ProgressActivity.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineTrainingBaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind call hit the exception above.
    this.target = null;

    target.mTitleBar = null;
    target.selected_rv = null;
    target.mSmartRefreshLayout = null;
    target.mProgressActivity = null;
  }
}
