/*
 * Finds the three annotated views of AnsweringQuestionsFragment in its inflated layout and clears
 * them again. The constructor looks up each view by ID and type and throws if one is missing;
 * unbind sets the fields to null.
 */
package com.example.jc.a25xh.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jc.a25xh.R;
import com.example.jc.a25xh.widget.ProgressActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AnsweringQuestionsFragment_ViewBinding implements Unbinder {
  private AnsweringQuestionsFragment target;

  @UiThread
  public AnsweringQuestionsFragment_ViewBinding(AnsweringQuestionsFragment target, View source) {
    this.target = target;

    target.classData_rv = Utils.findRequiredViewAsType(source, R.id.classData_rv, "field 'classData_rv'", RecyclerView.class);
    target.mProgressActivity = Utils.findRequiredViewAsType(source, R.id.ProgressActivity, "field 'mProgressActivity'", ProgressActivity.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnsweringQuestionsFragment target = this.target;
    // The target is cleared before the fields, so a second unbind sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classData_rv = null;
    target.mProgressActivity = null;
    target.mSmartRefreshLayout = null;
  }
}
