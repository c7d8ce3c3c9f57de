/*
 * Connects the six @BindView fields of SynchronousClassroomFragment to views looked up by id under
 * a given root view, and clears them on unbind. Each lookup goes through
 * Utils.findRequiredViewAsType, which throws if the view is missing or has another type. unbind
 * drops its target reference before nulling the fields, so a second unbind throws
 * IllegalStateException.
 */
package com.example.jc.a25xh.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.crazysunj.cardslideview.CardViewPager;
import com.example.jc.a25xh.R;
import com.example.jc.a25xh.widget.ProgressActivity;

public class SynchronousClassroomFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null marks that the bindings have already been cleared.
   */
  private SynchronousClassroomFragment target;

  @UiThread
  public SynchronousClassroomFragment_ViewBinding(SynchronousClassroomFragment target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CardViewPager.class);
    target.advertising_iv = Utils.findRequiredViewAsType(source, R.id.advertising_iv, "field 'advertising_iv'", ImageView.class);
    target.back_iv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'back_iv'", ImageView.class);
    target.advertising_rl = Utils.findRequiredViewAsType(source, R.id.advertising_rl, "field 'advertising_rl'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mProgressActivity = Utils.findRequiredViewAsType(source, R.id.ProgressActivity, "field 'mProgressActivity'", ProgressActivity.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SynchronousClassroomFragment target = this.target;
    // Guards against unbinding twice, because the target reference is cleared on the line that
    // follows.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.advertising_iv = null;
    target.back_iv = null;
    target.advertising_rl = null;
    target.mRecyclerView = null;
    target.mProgressActivity = null;
  }
}
