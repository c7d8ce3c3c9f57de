/*
 * Binds the activity's mTitleBar field to the titleBar view, searching under the window's decor
 * view unless another root is passed, and sets the field to null on unbind. The activity finds its
 * other views itself. Calling unbind a second time throws IllegalStateException.
 */
package com.example.jc.a25xh.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jc.a25xh.R;
import com.example.jc.a25xh.widget.TitleBar;

public class CourseCatalogueActivity_ViewBinding implements Unbinder {
  private CourseCatalogueActivity target;

  @UiThread
  public CourseCatalogueActivity_ViewBinding(CourseCatalogueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseCatalogueActivity_ViewBinding(CourseCatalogueActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseCatalogueActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
  }
}
