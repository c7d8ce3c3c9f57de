/*
 * Fills AudienceActivity's title bar and video player fields from the layout and clears them in
 * unbind. The one-argument constructor searches the activity's whole window; a missing view, or
 * one of the wrong type, fails at once with a message naming the field.
 */
package com.example.jc.a25xh.yunxin.entertainment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;

import com.example.jc.a25xh.R;
import com.example.jc.a25xh.widget.TitleBar;

public class AudienceActivity_ViewBinding implements Unbinder {
  private AudienceActivity target;

  @UiThread
  public AudienceActivity_ViewBinding(AudienceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AudienceActivity_ViewBinding(AudienceActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", JZVideoPlayerStandard.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudienceActivity target = this.target;
    // A second unbind fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.videoplayer = null;
  }
}
