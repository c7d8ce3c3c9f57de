/*
 * Shared helpers for the course tests, built on AppTest's start, waitFor, settle, texts and
 * server. Screens fill from server requests that land later, so most helpers poll a condition
 * through waitFor instead of checking once. shows asserts at once, while started asserts only
 * after its wait succeeds. addCoins and follows act on the server's data directly, bypassing the
 * screens.
 */
package com.example.jc.a25xh.course;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.jc.a25xh.AppTest;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the course job tests. */
public abstract class CourseTestBase extends AppTest {
    /** Starts a screen and waits until it shows these texts. */
    protected static <T extends Activity> T open(Class<T> type, Intent intent, final String... shown) {
        final T a = start(type, intent);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The texts of the whole window are gathered on every poll, so texts may appear in
                // any view and in any order.
                return texts(a.getWindow().getDecorView()).containsAll(Arrays.asList(shown));
            }
        });
        return a;
    }

    /** Gives the account coins on the server, as a top-up would. */
    protected void addCoins(String phone, int n) {
        // The balance is changed in the server's account record directly, with no request from the
        // app.
        server.account(phone).KebiCount += n;
    }

    protected static Intent extra(Class<?> type, String... keysAndValues) {
        Intent intent = new Intent();
        intent.setClassName("com.example.jc.a25xh", type.getName());
        // Keys and values alternate, so extra(X, "ClassID", "C1") puts one string extra; an odd
        // count throws ArrayIndexOutOfBoundsException at the last key.
        for (int i = 0; i < keysAndValues.length; i += 2) intent.putExtra(keysAndValues[i], keysAndValues[i + 1]);
        return intent;
    }

    /** Clicks the confirming (right-hand) button of the latest dialog. */
    protected static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // settle(0) lets the work posted by the click run before the caller goes on.
        settle(0);
    }

    protected static String dialogMessage() {
        // The message is read from the latest AlertDialog through its shadow.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** Waits until the list shows at least n rows, laid out. */
    protected static void waitRows(final RecyclerView list, final int n) {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Each poll forces measure and layout at 1080 px wide and at most 5000 px high, so
                // child views are created for the adapter's rows; both the adapter count and the
                // child count must reach n.
                list.requestLayout();
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
                list.layout(0, 0, 1080, list.getMeasuredHeight());
                return list.getAdapter() != null && list.getAdapter().getItemCount() >= n && list.getChildCount() >= n;
            }
        });
    }

    protected static void waitShown(final Activity a, final int id) {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return a.findViewById(id).getVisibility() == View.VISIBLE;
            }
        });
    }

    protected static void waitToast(final String text) {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** Whether 张明 follows the teacher, on the server. */
    protected boolean follows(String teacher) {
        // Only a follow whose StudentID is S1001 and whose TeacherID matches counts.
        for (Data.Follow f : server.data().follows) if (f.StudentID.equals("S1001") && f.TeacherID.equals(teacher)) return true;
        return false;
    }

    /** Asserts that the screen shows all these texts. */
    protected static void shows(Activity a, String... wanted) {
        List<String> shown = texts(a.getWindow().getDecorView());
        // On failure, the assertion message lists every text that was found.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList(wanted)));
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Waits for the next Activity the given one starts, and checks its type. */
    protected static Intent started(final Activity from, Class<?> type) {
        // The one-element array carries the intent out of the callable; getNextStartedActivity
        // removes each intent it returns, so each call only sees activities not yet taken.
        final Intent[] next = new Intent[1];
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                next[0] = shadowOf(from).getNextStartedActivity();
                return next[0] != null;
            }
        });
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }
}
