/*
 * Butter Knife Unbinder for Mylist. It binds the RecyclerView by id under a root view, which is
 * the window's decor view by default. unbind clears it once, and a second call throws.
 */
package com.example.jc.a25xh.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jc.a25xh.R;

public class Mylist_ViewBinding implements Unbinder {
  private Mylist target;

  @UiThread
  public Mylist_ViewBinding(Mylist target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Mylist_ViewBinding(Mylist target, View source) {
    this.target = target;

    // Throws if rv_list is missing from the layout or is not a RecyclerView.
    target.myRv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'myRv_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Mylist target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myRv_list = null;
  }
}
