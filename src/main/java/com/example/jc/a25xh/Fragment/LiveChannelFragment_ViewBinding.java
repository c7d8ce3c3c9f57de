/*
 * Copies the fragment's list view and refresh layout out of the inflated layout into its fields,
 * and clears both on unbind. A required view that is missing or of the wrong type makes the lookup
 * throw. unbind works only once, because it nulls target before clearing the fields.
 */
package com.example.jc.a25xh.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jc.a25xh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiveChannelFragment_ViewBinding implements Unbinder {
  private LiveChannelFragment target;

  @UiThread
  public LiveChannelFragment_ViewBinding(LiveChannelFragment target, View source) {
    this.target = target;

    target.live_rv = Utils.findRequiredViewAsType(source, R.id.live_rv, "field 'live_rv'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveChannelFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.live_rv = null;
    target.mSmartRefreshLayout = null;
  }
}
