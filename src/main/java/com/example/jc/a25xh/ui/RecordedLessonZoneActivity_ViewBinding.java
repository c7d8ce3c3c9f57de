/*
 * Connects RecordedLessonZoneActivity's annotated view fields to their views: the constructor
 * looks each one up by id under a root view and assigns it, and unbind clears them again. The
 * one-argument constructor uses the window's decor view as that root, so it must run after the
 * activity's content view is set.
 */
package com.example.jc.a25xh.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jc.a25xh.R;
import com.example.jc.a25xh.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecordedLessonZoneActivity_ViewBinding implements Unbinder {
  private RecordedLessonZoneActivity target;

  @UiThread
  public RecordedLessonZoneActivity_ViewBinding(RecordedLessonZoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordedLessonZoneActivity_ViewBinding(RecordedLessonZoneActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the field name in its message when the id is missing or
    // the view has another type, so a layout mismatch shows up at bind time.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.synchronizing_rv = Utils.findRequiredViewAsType(source, R.id.synchronizing_rv, "field 'synchronizing_rv'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.blank_rl = Utils.findRequiredViewAsType(source, R.id.blank_rl, "field 'blank_rl'", RelativeLayout.class);
    target.orderNow_rl = Utils.findRequiredViewAsType(source, R.id.orderNow_rl, "field 'orderNow_rl'", RelativeLayout.class);
    target.ordered_rl = Utils.findRequiredViewAsType(source, R.id.ordered_rl, "field 'ordered_rl'", RelativeLayout.class);
    target.coin_tv = Utils.findRequiredViewAsType(source, R.id.coin_tv, "field 'coin_tv'", TextView.class);
    target.numberOrders_tv = Utils.findRequiredViewAsType(source, R.id.numberOrders_tv, "field 'numberOrders_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordedLessonZoneActivity target = this.target;
    // A second unbind is rejected rather than passing silently, because target is cleared by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views once unbinding is done.
    target.titleBar = null;
    target.synchronizing_rv = null;
    target.mSmartRefreshLayout = null;
    target.blank_rl = null;
    target.orderNow_rl = null;
    target.ordered_rl = null;
    target.coin_tv = null;
    target.numberOrders_tv = null;
  }
}
