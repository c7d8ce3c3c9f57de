package com.example.jc.a25xh;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.jc.a25xh.yunxin.im.activity.LoginActivity;
import com.example.jc.a25xh.yunxin.im.activity.WelcomeActivity;
import com.example.jc.a25xh.yunxin.im.config.AuthPreferences;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.Data;
import stubserver.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Base of the job tests: the app under Robolectric, talking to the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StubServer server;

    /** The server lives as long as the JVM: each test starts from its data as data.json ships it. */
    @Before
    @SuppressWarnings("unchecked")
    public void startServer() throws Exception {
        server = StubServer.start();
        server.down = false;
        Data fresh = new Gson().fromJson(new InputStreamReader(
                StubServer.class.getResourceAsStream("/stubserver/data.json"), "UTF-8"), Data.class);
        synchronized (server) {
            for (Field f : Data.class.getFields()) {
                if (!List.class.isAssignableFrom(f.getType())) continue;
                List<Object> live = (List<Object>) f.get(server.data());
                live.clear();
                live.addAll((List<Object>) f.get(fresh));
            }
        }
        WelcomeActivity.isStarted = true;
    }

    /** The ordinary account of the server's data. */
    protected static final String PHONE = "13800000001";
    protected static final String PASSWORD = "abc12345";

    /** Logs in through LoginActivity, as a user does. */
    protected static void login(String phone, String password) {
        LoginActivity login = start(LoginActivity.class, null);
        submitLogin(login, phone, password);
        waitFinishing(login);
        if (AuthPreferences.getStudentID().isEmpty()) fail("not logged in");
    }

    /** Types the phone and password into the login screen and taps its button. */
    protected static void submitLogin(LoginActivity login, String phone, String password) {
        ((EditText) login.findViewById(R.id.login_phone_cetw)).setText(phone);
        ((EditText) login.findViewById(R.id.login_password_cetw)).setText(password);
        login.findViewById(R.id.login_btn).performClick();
    }

    /** Runs the main looper until the Activity finishes. */
    protected static void waitFinishing(final Activity activity) {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return activity.isFinishing();
            }
        });
    }

    /** Runs the main looper until the condition holds (network replies come back on it). */
    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) fail("timed out waiting");
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until no request is under way, and runs what their replies posted. */
    protected static void waitRequests() {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0;
            }
        });
    }

    /** An order of the ordinary account, as if bought at the given time. */
    protected void bought(String kind, String id, String time) {
        Data.Order o = new Data.Order();
        o.StudentID = "S1001";
        o.Kind = kind;
        o.ID = id;
        o.Time = time;
        synchronized (server) {
            server.data().orders.add(o);
        }
    }

    /** A sync class sold alone (no package), taught by T1. */
    protected static Data.Lesson lesson(String id, String liveType, String state, String start) {
        Data.Lesson l = new Data.Lesson();
        l.SyncClassID = id;
        l.ClassID = "";
        l.Name = "课" + id;
        l.TeacherID = "T1";
        l.Grade = "七年级";
        l.MajorType = "数学";
        l.ClassType = "新课";
        l.LiveType = liveType;
        l.State = state;
        l.StartTime = start;
        l.EndTime = start;
        l.Photo = "upload/teacher/t1.png";
        l.VideoAddress = "";
        l.Describe = "";
        l.LiveName = "live-" + id;
        return l;
    }

    /** Scrolls the list to its end, where its refresh layout asks for more. */
    protected void scrollToEnd(RecyclerView list) {
        list.scrollBy(0, 100000);
    }

    /**
     * Asks for more while the server is down and waits until that request has failed, then scrolls
     * back a little, so that the next scroll to the end asks again.
     */
    protected void failLoadMore(RecyclerView list) {
        waitRequests();
        server.down = true;
        scrollToEnd(list);
        waitRequests();
        server.down = false;
        list.scrollBy(0, -100);
    }

    /** Lets pending requests finish for a while and runs what they post. */
    protected static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        return c.get();
    }

    /** The next Activity the given one started, created and shown. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) fail("no Activity started");
        try {
            return start((Class<T>) Class.forName(next.getComponent().getClassName()), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Every visible text under the view. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<String>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
