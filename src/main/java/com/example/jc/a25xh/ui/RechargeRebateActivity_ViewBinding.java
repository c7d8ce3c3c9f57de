/*
 * Binds RechargeRebateActivity's list, title bar, amount text, share button and withdrawal button
 * into its fields, from the decor view or a given root, and nulls all five on unbind. Each lookup
 * throws on a missing id or a wrong view class, so every one of these ids must exist in the
 * layout.
 */
package com.example.jc.a25xh.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jc.a25xh.R;
import com.example.jc.a25xh.widget.TitleBar;

public class RechargeRebateActivity_ViewBinding implements Unbinder {
  private RechargeRebateActivity target;

  @UiThread
  public RechargeRebateActivity_ViewBinding(RechargeRebateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeRebateActivity_ViewBinding(RechargeRebateActivity target, View source) {
    this.target = target;

    // The target's field is named RecyclerView like its type; RecyclerView.class here still means
    // the imported support class, because this binding has no member of that name.
    target.RecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'RecyclerView'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.money_tv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'money_tv'", TextView.class);
    target.share_btn = Utils.findRequiredViewAsType(source, R.id.share_btn, "field 'share_btn'", Button.class);
    target.withdrawals_btn = Utils.findRequiredViewAsType(source, R.id.withdrawals_btn, "field 'withdrawals_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeRebateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.RecyclerView = null;
    target.titleBar = null;
    target.money_tv = null;
    target.share_btn = null;
    target.withdrawals_btn = null;
  }
}
