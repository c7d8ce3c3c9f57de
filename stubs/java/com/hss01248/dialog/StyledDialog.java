// Stand-in for the dialog library's StyledDialog (com.hss01248.dialog), written from the app's callers.
package com.hss01248.dialog;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.hss01248.dialog.config.ConfigBean;
import com.hss01248.dialog.interfaces.MyDialogListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Context-less dialog builders. init(Context) starts tracking the activities of the app, and each
 * dialog is shown on the one most recently created or resumed.
 */
public class StyledDialog {

    private static final List<Activity> activities = new ArrayList<>();
    private static Application application;

    public static void init(Context context) {
        Application app = (Application) context.getApplicationContext();
        if (app == application) {
            return;
        }
        application = app;
        activities.clear();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                toTop(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                toTop(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
    }

    private static void toTop(Activity activity) {
        activities.remove(activity);
        activities.add(activity);
    }

    /** The activity dialogs are shown on. */
    public static Activity getTopActivity() {
        if (activities.isEmpty()) {
            throw new IllegalStateException("StyledDialog.init(Context) must run before the first activity starts");
        }
        return activities.get(activities.size() - 1);
    }

    /** A title, a message and buttons (default 取消 / 确定; see ConfigBean.setBtnText). */
    public static ConfigBean buildIosAlert(CharSequence title, CharSequence msg, MyDialogListener listener) {
        ConfigBean bean = new ConfigBean(ConfigBean.TYPE_ALERT, listener);
        bean.title = title;
        bean.msg = msg;
        return bean;
    }

    /**
     * An input dialog with two fields; the second is left out when its hint is empty. The first
     * button hands the field texts to onGetInput, then calls onFirst.
     */
    public static ConfigBean buildNormalInput(CharSequence title, CharSequence hint1, CharSequence hint2,
                                              CharSequence firstBtnText, CharSequence secondBtnText,
                                              MyDialogListener listener) {
        ConfigBean bean = new ConfigBean(ConfigBean.TYPE_INPUT, listener);
        bean.title = title;
        bean.hint1 = hint1;
        bean.hint2 = hint2;
        bean.setBtnText(firstBtnText, secondBtnText);
        return bean;
    }
}
