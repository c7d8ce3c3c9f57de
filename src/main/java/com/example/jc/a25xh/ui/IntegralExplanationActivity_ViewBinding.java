/*
 * Binds IntegralExplanationActivity's title bar and web view into its fields, searching either the
 * decor view or a given root, and nulls both fields again on unbind.
 */
package com.example.jc.a25xh.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jc.a25xh.R;
import com.example.jc.a25xh.widget.TitleBar;

public class IntegralExplanationActivity_ViewBinding implements Unbinder {
  private IntegralExplanationActivity target;

  @UiThread
  public IntegralExplanationActivity_ViewBinding(IntegralExplanationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralExplanationActivity_ViewBinding(IntegralExplanationActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the root or the view found there is not of the
    // named class, and the quoted field name goes into the message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralExplanationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.webView = null;
  }
}
