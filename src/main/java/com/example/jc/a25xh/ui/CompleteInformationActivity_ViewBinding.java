/*
 * Binds six view fields of CompleteInformationActivity to the views with matching ids under a root
 * view, casting each one to its field type, and sets all six back to null on unbind.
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

public class CompleteInformationActivity_ViewBinding implements Unbinder {
  private CompleteInformationActivity target;

  @UiThread
  public CompleteInformationActivity_ViewBinding(CompleteInformationActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompleteInformationActivity_ViewBinding(CompleteInformationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, and the
    // quoted field name is put into that error message.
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
    CompleteInformationActivity target = this.target;
    // The target reference is cleared before the fields, so a second unbind call fails here
    // without touching the activity again.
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
