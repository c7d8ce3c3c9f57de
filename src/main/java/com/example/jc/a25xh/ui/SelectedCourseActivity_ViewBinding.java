/*
 * Looks up the title bar and the drop-down menu in the activity's view tree, by default its window
 * decor view, and stores them in the activity's fields. unbind clears both fields and the target,
 * so a second unbind throws IllegalStateException.
 */
package com.example.jc.a25xh.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jc.a25xh.R;
import com.example.jc.a25xh.widget.DropMenu;
import com.example.jc.a25xh.widget.TitleBar;

public class SelectedCourseActivity_ViewBinding implements Unbinder {
    private SelectedCourseActivity target;

    @UiThread
    public SelectedCourseActivity_ViewBinding(SelectedCourseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectedCourseActivity_ViewBinding(SelectedCourseActivity target, View source) {
        this.target = target;

        // Throws if either view is missing or has another type.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropMenu.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectedCourseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mDropDownMenu = null;
    }
}
