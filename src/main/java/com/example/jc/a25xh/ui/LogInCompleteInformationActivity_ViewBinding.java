/*
 * Connects the six @BindView fields of LogInCompleteInformationActivity to views found by ID, and
 * nulls them on unbind. The one-argument constructor searches from the window's decor view, so the
 * content layout must already be set. Each required lookup fails at once if an ID is missing or
 * the view has another class.
 */
package com.example.jc.a25xh.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jc.a25xh.R;
import com.example.jc.a25xh.widget.TitleBar;
import com.example.jc.a25xh.yunxin.im.ui.widget.ClearableEditTextWithIcon;

public class LogInCompleteInformationActivity_ViewBinding implements Unbinder {
  private LogInCompleteInformationActivity target;

  @UiThread
  public LogInCompleteInformationActivity_ViewBinding(LogInCompleteInformationActivity target) {
    // The decor view is the root of the whole window, so every view in the activity's layout can
    // be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogInCompleteInformationActivity_ViewBinding(LogInCompleteInformationActivity target,
      View source) {
    this.target = target;

    // The quoted field name is used only in the exception thrown when the view is missing or of
    // the wrong type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.selectGrade_tv = Utils.findRequiredViewAsType(source, R.id.selectGrade_tv, "field 'selectGrade_tv'", TextView.class);
    target.sex_rg = Utils.findRequiredViewAsType(source, R.id.sex_rg, "field 'sex_rg'", RadioGroup.class);
    target.Regiest_btn = Utils.findRequiredViewAsType(source, R.id.Regiest_btn, "field 'Regiest_btn'", Button.class);
    target.name_cetw = Utils.findRequiredViewAsType(source, R.id.name_cetw, "field 'name_cetw'", ClearableEditTextWithIcon.class);
    target.age_cetw = Utils.findRequiredViewAsType(source, R.id.age_cetw, "field 'age_cetw'", ClearableEditTextWithIcon.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogInCompleteInformationActivity target = this.target;
    // The target is cleared before its fields, so a repeated unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.selectGrade_tv = null;
    target.sex_rg = null;
    target.Regiest_btn = null;
    target.name_cetw = null;
    target.age_cetw = null;
  }
}
