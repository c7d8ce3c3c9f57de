/*
 * Links InClassDataFragment's list and progress view fields to views found in the given layout,
 * and clears them on unbind.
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

public class InClassDataFragment_ViewBinding implements Unbinder {
  private InClassDataFragment target;

  @UiThread
  public InClassDataFragment_ViewBinding(InClassDataFragment target, View source) {
    this.target = target;

    target.classData_rv = Utils.findRequiredViewAsType(source, R.id.classData_rv, "field 'classData_rv'", RecyclerView.class);
    // Both views are required, so a missing id or wrong type fails here instead of later in
    // initView.
    target.mProgressActivity = Utils.findRequiredViewAsType(source, R.id.ProgressActivity, "field 'mProgressActivity'", ProgressActivity.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InClassDataFragment target = this.target;
    // A second unbind finds target already null and throws, so bindings clear once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classData_rv = null;
    target.mProgressActivity = null;
  }
}
