/*
 * Binds the title bar, list and progress view fields of TopicSelectionActivity to their views by
 * id, and sets those fields back to null on unbind.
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

public class TopicSelectionActivity_ViewBinding implements Unbinder {
  private TopicSelectionActivity target;

  @UiThread
  public TopicSelectionActivity_ViewBinding(TopicSelectionActivity target) {
    // When no source view is given, the window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicSelectionActivity_ViewBinding(TopicSelectionActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.classData_rv = Utils.findRequiredViewAsType(source, R.id.classData_rv, "field 'classData_rv'", RecyclerView.class);
    // findRequiredViewAsType fails when an id is missing from the layout or its view has another
    // type, so all three ids must exist in the layout.
    target.mProgressActivity = Utils.findRequiredViewAsType(source, R.id.ProgressActivity, "field 'mProgressActivity'", ProgressActivity.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicSelectionActivity target = this.target;
    // Bindings can be cleared once; a second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.classData_rv = null;
    target.mProgressActivity = null;
  }
}
