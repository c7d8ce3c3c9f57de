/*
 * Butter Knife Unbinder for MyChoose. It binds three buttons by id under a root view, which is the
 * window's decor view by default. unbind clears the stored activity and the three button fields,
 * and throws if it runs a second time.
 */
package com.example.jc.a25xh.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jc.a25xh.R;

public class MyChoose_ViewBinding implements Unbinder {
  private MyChoose target;

  @UiThread
  public MyChoose_ViewBinding(MyChoose target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyChoose_ViewBinding(MyChoose target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not a Button.
    target.button1 = Utils.findRequiredViewAsType(source, R.id.button1, "field 'button1'", Button.class);
    target.button2 = Utils.findRequiredViewAsType(source, R.id.button2, "field 'button2'", Button.class);
    target.button3 = Utils.findRequiredViewAsType(source, R.id.button3, "field 'button3'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyChoose target = this.target;
    // A second unbind fails here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button1 = null;
    target.button2 = null;
    target.button3 = null;
  }
}
