/*
 * Binds DetailsLiveActivity's title bar and rich_tv text view from its layout and sets both fields
 * to null on unbind. The same single-use rule applies: a second unbind throws
 * IllegalStateException.
 */
package com.example.jc.a25xh.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jc.a25xh.R;
import com.example.jc.a25xh.widget.TitleBar;

public class DetailsLiveActivity_ViewBinding implements Unbinder {
  private DetailsLiveActivity target;

  @UiThread
  public DetailsLiveActivity_ViewBinding(DetailsLiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailsLiveActivity_ViewBinding(DetailsLiveActivity target, View source) {
    this.target = target;

    // The field mTitleBar is filled from the id titleBar; the names differ, so renaming either one
    // means updating this line.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.rich_tv = Utils.findRequiredViewAsType(source, R.id.rich_tv, "field 'rich_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsLiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.rich_tv = null;
  }
}
