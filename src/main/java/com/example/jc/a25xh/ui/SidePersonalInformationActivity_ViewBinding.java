/*
 * Wires SidePersonalInformationActivity's annotated view fields to the views with matching ids and
 * clears them again on unbind. The one-argument constructor uses the activity window's decor view
 * as the root for every lookup. Each lookup fails at once if the view is missing or has the wrong
 * type, naming the field in the message. unbind may run only once; a second call throws.
 */
package com.example.jc.a25xh.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jc.a25xh.R;
import com.example.jc.a25xh.widget.TitleBar;

public class SidePersonalInformationActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means the bindings have already been
   * cleared.
   */
  private SidePersonalInformationActivity target;

  @UiThread
  public SidePersonalInformationActivity_ViewBinding(SidePersonalInformationActivity target) {
    // The decor view is the window's top-level view, so any id in the activity's layout can be
    // found below it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SidePersonalInformationActivity_ViewBinding(SidePersonalInformationActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not of the given class,
    // quoting the field name so the failing binding is easy to find.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.userName_tv = Utils.findRequiredViewAsType(source, R.id.userName_tv, "field 'userName_tv'", TextView.class);
    target.school_tv = Utils.findRequiredViewAsType(source, R.id.school_tv, "field 'school_tv'", TextView.class);
    target.age_tv = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'age_tv'", TextView.class);
    target.sex_tv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'sex_tv'", TextView.class);
    target.grade_tv = Utils.findRequiredViewAsType(source, R.id.grade_tv, "field 'grade_tv'", TextView.class);
    target.phone_tv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phone_tv'", TextView.class);
    target.logo_iv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logo_iv'", ImageView.class);
    target.modify_avatar_rl = Utils.findRequiredViewAsType(source, R.id.modify_avatar_rl, "field 'modify_avatar_rl'", RelativeLayout.class);
    target.modify_user_name_rl = Utils.findRequiredViewAsType(source, R.id.modify_user_name_rl, "field 'modify_user_name_rl'", RelativeLayout.class);
    target.modify_user_age_rl = Utils.findRequiredViewAsType(source, R.id.modify_user_age_rl, "field 'modify_user_age_rl'", RelativeLayout.class);
    target.Gender_rl = Utils.findRequiredViewAsType(source, R.id.Gender_rl, "field 'Gender_rl'", RelativeLayout.class);
    target.modify_user_grade_rl = Utils.findRequiredViewAsType(source, R.id.modify_user_grade_rl, "field 'modify_user_grade_rl'", RelativeLayout.class);
    target.school_rl = Utils.findRequiredViewAsType(source, R.id.school_rl, "field 'school_rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SidePersonalInformationActivity target = this.target;
    // Guards against a double unbind, which would otherwise pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // activity once unbind returns.
    this.target = null;

    // Nulling each view field lets the views be collected with the activity instead of being held
    // by it.
    target.mTitleBar = null;
    target.userName_tv = null;
    target.school_tv = null;
    target.age_tv = null;
    target.sex_tv = null;
    target.grade_tv = null;
    target.phone_tv = null;
    target.logo_iv = null;
    target.modify_avatar_rl = null;
    target.modify_user_name_rl = null;
    target.modify_user_age_rl = null;
    target.Gender_rl = null;
    target.modify_user_grade_rl = null;
    target.school_rl = null;
  }
}
