/*
 * Binds DynamicMessageFragment's single ProgressActivity field from a root view and clears it on
 * unbind; the lookup fails if the id is missing or the view has another type.
 */
package com.example.jc.a25xh.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jc.a25xh.R;
import com.example.jc.a25xh.widget.ProgressActivity;

public class DynamicMessageFragment_ViewBinding implements Unbinder {
  private DynamicMessageFragment target;

  @UiThread
  public DynamicMessageFragment_ViewBinding(DynamicMessageFragment target, View source) {
    this.target = target;

    target.mProgressActivity =
        Utils.findRequiredViewAsType(source, R.id.ProgressActivity, "field 'mProgressActivity'",
            ProgressActivity.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling this.target before clearing the field makes a second unbind throw rather than run
    // again.
    DynamicMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressActivity = null;
  }
}
