/*
 * Connects MainActivity's view fields to views in its layout and later clears them. The
 * one-argument constructor uses the activity's window decor view as the root. The two-argument one
 * looks up each id under the given root and fails with an error naming the field if a view is
 * missing or has the wrong type. unbind nulls every field and the stored target, so a second call
 * throws IllegalStateException; it should run only once the activity no longer needs its views.
 */
package com.example.jc.a25xh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jc.a25xh.R;
import com.example.jc.a25xh.widget.DropMenu;
import com.example.jc.a25xh.widget.TitleBar;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // The decor view is the window's root, so views anywhere in the content, including the
        // drawer's side panel, can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view isn't of the given class. The quoted
        // text names the field in that error message.
        target.HoemBottonNavigation = Utils.findRequiredViewAsType(source, R.id.home_bottom_navigation_Rg, "field 'HoemBottonNavigation'", RadioGroup.class);
        target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
        target.side_setting_rl = Utils.findRequiredViewAsType(source, R.id.side_setting_rl, "field 'side_setting_rl'", RelativeLayout.class);
        target.side_personal_rl = Utils.findRequiredViewAsType(source, R.id.side_personal_rl, "field 'side_personal_rl'", RelativeLayout.class);
        target.side_recharge_rebate_rl = Utils.findRequiredViewAsType(source, R.id.side_recharge_rebate_rl, "field 'side_recharge_rebate_rl'", RelativeLayout.class);
        target.side_class_c_history_rl = Utils.findRequiredViewAsType(source, R.id.side_class_c_history_rl, "field 'side_class_c_history_rl'", RelativeLayout.class);
        target.side_attention_rl = Utils.findRequiredViewAsType(source, R.id.side_attention_rl, "field 'side_attention_rl'", RelativeLayout.class);
        target.side_customer_rl = Utils.findRequiredViewAsType(source, R.id.side_customer_rl, "field 'side_customer_rl'", RelativeLayout.class);
        target.side_selected_course_rl = Utils.findRequiredViewAsType(source, R.id.side_selected_course_rl, "field 'side_selected_course_rl'", RelativeLayout.class);
        target.side_class_c_integral_rl = Utils.findRequiredViewAsType(source, R.id.side_class_c_integral_rl, "field 'side_class_c_integral_rl'", RelativeLayout.class);
        target.side_class_c_pay_rl = Utils.findRequiredViewAsType(source, R.id.side_class_c_pay_rl, "field 'side_class_c_pay_rl'", RelativeLayout.class);
        target.logOut_btn = Utils.findRequiredViewAsType(source, R.id.logOut_btn, "field 'logOut_btn'", Button.class);
        target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
        target.classCurrency_tv = Utils.findRequiredViewAsType(source, R.id.classCurrency_tv, "field 'classCurrency_tv'", TextView.class);
        target.head_iv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'head_iv'", ImageView.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropMenu.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so any later call fails the check above.
        this.target = null;

        // Nulling each field drops the activity's references to the views after unbind.
        target.HoemBottonNavigation = null;
        target.drawer = null;
        target.side_setting_rl = null;
        target.side_personal_rl = null;
        target.side_recharge_rebate_rl = null;
        target.side_class_c_history_rl = null;
        target.side_attention_rl = null;
        target.side_customer_rl = null;
        target.side_selected_course_rl = null;
        target.side_class_c_integral_rl = null;
        target.side_class_c_pay_rl = null;
        target.logOut_btn = null;
        target.name_tv = null;
        target.classCurrency_tv = null;
        target.head_iv = null;
        target.mTitleBar = null;
        target.mDropDownMenu = null;
    }
}
