/*
 * Binds RecordingDetailsActivity's annotated view fields to the views with matching ids under the
 * window's decor view, and sets them back to null on unbind. It must be constructed after the
 * activity's content view is set, because every lookup is required and fails if its id is missing.
 * unbind works once; a second call throws.
 */
package com.example.jc.a25xh.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.example.jc.a25xh.R;
import com.example.jc.a25xh.widget.TitleBar;
import com.scrollablelayout.ScrollableLayout;

/**
 * Holds the activity only from construction until unbind; a null target marks the bindings as
 * cleared.
 */
public class RecordingDetailsActivity_ViewBinding implements Unbinder {
  private RecordingDetailsActivity target;

  @UiThread
  public RecordingDetailsActivity_ViewBinding(RecordingDetailsActivity target) {
    // This one-argument form searches the whole window, so it can be used once the activity's
    // layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordingDetailsActivity_ViewBinding(RecordingDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up the id in source and casts the view. A missing view or a
    // wrong type fails at once, with a message naming the field.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.head_iv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'head_iv'", ImageView.class);
    target.sl_root = Utils.findRequiredViewAsType(source, R.id.sl_root, "field 'sl_root'", ScrollableLayout.class);
    target.vp_scroll = Utils.findRequiredViewAsType(source, R.id.vp_scroll, "field 'vp_scroll'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
    target.coin_tv = Utils.findRequiredViewAsType(source, R.id.coin_tv, "field 'coin_tv'", TextView.class);
    target.mCountdownView = Utils.findRequiredViewAsType(source, R.id.countdown_cv, "field 'mCountdownView'", CountdownView.class);
    target.orderNow_rl = Utils.findRequiredViewAsType(source, R.id.orderNow_rl, "field 'orderNow_rl'", RelativeLayout.class);
    target.ordered_rl = Utils.findRequiredViewAsType(source, R.id.ordered_rl, "field 'ordered_rl'", RelativeLayout.class);
    target.startLearning_rl = Utils.findRequiredViewAsType(source, R.id.startLearning_rl, "field 'startLearning_rl'", RelativeLayout.class);
    target.thumb_select_cb = Utils.findRequiredViewAsType(source, R.id.thumb_select_cb, "field 'thumb_select_cb'", CheckBox.class);
    target.focus_select_cb_cb = Utils.findRequiredViewAsType(source, R.id.focus_select_cb, "field 'focus_select_cb_cb'", CheckBox.class);
    target.className_tv = Utils.findRequiredViewAsType(source, R.id.className_tv, "field 'className_tv'", TextView.class);
    target.numberOrders_tv = Utils.findRequiredViewAsType(source, R.id.numberOrders_tv, "field 'numberOrders_tv'", TextView.class);
    target.order_tv = Utils.findRequiredViewAsType(source, R.id.order_tv, "field 'order_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordingDetailsActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the bindings count as cleared even while the fields
    // below are being reset.
    this.target = null;

    // After these assignments the activity's view fields are null, so any code in the activity
    // that touches them afterwards hits null.
    target.mTitleBar = null;
    target.head_iv = null;
    target.sl_root = null;
    target.vp_scroll = null;
    target.mTabLayout = null;
    target.coin_tv = null;
    target.mCountdownView = null;
    target.orderNow_rl = null;
    target.ordered_rl = null;
    target.startLearning_rl = null;
    target.thumb_select_cb = null;
    target.focus_select_cb_cb = null;
    target.className_tv = null;
    target.numberOrders_tv = null;
    target.order_tv = null;
  }
}
