/*
 * Butter Knife view binding for the trade confirmation screen. It looks up each view by id and
 * type and assigns it to the activity's package-private fields. unbind clears them again and may
 * run only once per binding.
 */
package com.example.jc.a25xh.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jc.a25xh.R;
import com.example.jc.a25xh.widget.TitleBar;

public class SuccessfulTradeActicity_ViewBinding implements Unbinder {
  private SuccessfulTradeActicity target;

  @UiThread
  public SuccessfulTradeActicity_ViewBinding(SuccessfulTradeActicity target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuccessfulTradeActicity_ViewBinding(SuccessfulTradeActicity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another type, so a layout change breaks binding at once rather than later.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.recharge_tv = Utils.findRequiredViewAsType(source, R.id.recharge_tv, "field 'recharge_tv'", TextView.class);
    target.current_tv = Utils.findRequiredViewAsType(source, R.id.current_tv, "field 'current_tv'", TextView.class);
    target.finish_btn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finish_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuccessfulTradeActicity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.name_tv = null;
    target.recharge_tv = null;
    target.current_tv = null;
    target.finish_btn = null;
  }
}
