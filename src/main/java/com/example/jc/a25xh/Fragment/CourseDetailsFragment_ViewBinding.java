/*
 * Looks up the six views that CourseDetailsFragment shows inside a given root view and stores each
 * in the fragment's matching field, then clears them all on unbind. The constructor does every
 * lookup at once through findRequiredViewAsType, which fails if an id is missing or the view has
 * another type, and names the field in its message. Each binding is meant to be unbound once.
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

public class CourseDetailsFragment_ViewBinding implements Unbinder {
  private CourseDetailsFragment target;

  @UiThread
  public CourseDetailsFragment_ViewBinding(CourseDetailsFragment target, View source) {
    this.target = target;

    target.mScrollView =
        Utils.findRequiredViewAsType(source, R.id.ScrollView, "field 'mScrollView'", ScrollView.class);
    target.courseName_tv =
        Utils.findRequiredViewAsType(source, R.id.courseName_tv, "field 'courseName_tv'", TextView.class);
    target.classLabel_tv =
        Utils.findRequiredViewAsType(source, R.id.classLabel_tv, "field 'classLabel_tv'", TextView.class);
    target.courseDuration_tv = Utils.findRequiredViewAsType(source, R.id.courseDuration_tv,
        "field 'courseDuration_tv'", TextView.class);
    target.updateTime_tv =
        Utils.findRequiredViewAsType(source, R.id.updateTime_tv, "field 'updateTime_tv'", TextView.class);
    target.contentIntroduction_tv = Utils.findRequiredViewAsType(source, R.id.contentIntroduction_tv,
        "field 'contentIntroduction_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field before clearing means a second unbind finds
    // null and throws instead of clearing the fields again.
    CourseDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
    target.courseName_tv = null;
    target.classLabel_tv = null;
    target.courseDuration_tv = null;
    target.updateTime_tv = null;
    target.contentIntroduction_tv = null;
  }
}
