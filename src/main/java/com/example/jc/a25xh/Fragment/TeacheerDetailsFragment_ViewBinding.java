/*
 * Binds the list and progress layout fields to views found by ID under the given root, and nulls
 * them on unbind.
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

public class TeacheerDetailsFragment_ViewBinding implements Unbinder {
  private TeacheerDetailsFragment target;

  @UiThread
  public TeacheerDetailsFragment_ViewBinding(TeacheerDetailsFragment target, View source) {
    this.target = target;

    // This throws if the ID is absent or the view is not of the requested type, naming the field.
    target.classData_rv = Utils.findRequiredViewAsType(source, R.id.classData_rv, "field 'classData_rv'", RecyclerView.class);
    target.mProgressActivity = Utils.findRequiredViewAsType(source, R.id.ProgressActivity, "field 'mProgressActivity'", ProgressActivity.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacheerDetailsFragment target = this.target;
    // target is cleared just below, so calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classData_rv = null;
    target.mProgressActivity = null;
  }
}
