/*
 * Copies the fragment's list view and progress view out of the inflated layout into its fields,
 * and clears them again on unbind. The constructor fills both fields, and a required view that is
 * missing or of the wrong type makes that lookup throw. After unbind has cleared target, a second
 * call throws.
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

public class InstitutionalDetailsFragment_ViewBinding implements Unbinder {
  private InstitutionalDetailsFragment target;

  @UiThread
  public InstitutionalDetailsFragment_ViewBinding(InstitutionalDetailsFragment target,
      View source) {
    this.target = target;

    target.classData_rv = Utils.findRequiredViewAsType(source, R.id.classData_rv, "field 'classData_rv'", RecyclerView.class);
    target.mProgressActivity = Utils.findRequiredViewAsType(source, R.id.ProgressActivity, "field 'mProgressActivity'", ProgressActivity.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstitutionalDetailsFragment target = this.target;
    // The target is nulled before the fields are cleared, so any later unbind call hits this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classData_rv = null;
    target.mProgressActivity = null;
  }
}
