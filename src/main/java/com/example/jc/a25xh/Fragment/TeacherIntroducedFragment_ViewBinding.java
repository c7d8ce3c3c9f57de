/*
 * Binds the scroll view and the three text view fields to views found by ID under the given root,
 * and sets all four back to null on unbind.
 */
package com.example.jc.a25xh.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jc.a25xh.R;

public class TeacherIntroducedFragment_ViewBinding implements Unbinder {
  private TeacherIntroducedFragment target;

  @UiThread
  public TeacherIntroducedFragment_ViewBinding(TeacherIntroducedFragment target, View source) {
    this.target = target;

    // Each lookup throws if its ID is missing or the view has another type, and the message names
    // the field that failed.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.ScrollView, "field 'mScrollView'", ScrollView.class);
    target.courseName_tv = Utils.findRequiredViewAsType(source, R.id.courseName_tv, "field 'courseName_tv'", TextView.class);
    target.teacherCategory_tv = Utils.findRequiredViewAsType(source, R.id.teacherCategory_tv, "field 'teacherCategory_tv'", TextView.class);
    target.briefIntroduction_tv = Utils.findRequiredViewAsType(source, R.id.briefIntroduction_tv, "field 'briefIntroduction_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherIntroducedFragment target = this.target;
    // A second unbind fails here because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means a later use of them in the fragment, such as a late network reply,
    // finds null views.
    target.mScrollView = null;
    target.courseName_tv = null;
    target.teacherCategory_tv = null;
    target.briefIntroduction_tv = null;
  }
}
