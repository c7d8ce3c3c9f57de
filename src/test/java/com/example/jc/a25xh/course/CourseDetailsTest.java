package com.example.jc.a25xh.course;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.jc.a25xh.R;
import com.example.jc.a25xh.ui.CourseDetailsActivity;
import com.example.jc.a25xh.ui.Mp4PlayerActivity;
import com.example.jc.a25xh.ui.PayCheckActivity;
import com.example.jc.a25xh.yunxin.im.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.concurrent.Callable;

import cn.iwgang.countdownview.CountdownView;
import stubserver.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 2: course details (CourseDetailsActivity) and its four tabs. */
public class CourseDetailsTest extends CourseTestBase {

    /** Opens the details of a sync class as the lists do, and waits for its name. */
    static CourseDetailsActivity openDetails(String syncClassId, final String name) {
        final CourseDetailsActivity a = start(CourseDetailsActivity.class, extra(CourseDetailsActivity.class, "ClassID", syncClassId));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ((TextView) a.findViewById(R.id.className_tv)).getText().toString().equals(name);
            }
        });
        return a;
    }

    static void waitShown(final CourseDetailsActivity a, final int id) {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return a.findViewById(id).getVisibility() == View.VISIBLE;
            }
        });
    }

    private void waitToast(final String text) {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    private boolean follows(String teacher) {
        for (Data.Follow f : server.data().follows) if (f.StudentID.equals("S1001") && f.TeacherID.equals(teacher)) return true;
        return false;
    }

    @Test
    public void orderLessonPraiseFollowAndCountDown() {
        addCoins(PHONE, 10);
        login(PHONE, PASSWORD);
        final CourseDetailsActivity a = openDetails("L4", "英语时态专题讲座");
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                List<String> t = texts(a.getWindow().getDecorView());
                return t.contains("课程名称:   英语时态专题讲座") && t.contains("李老师") && t.contains("英语");
            }
        });
        View files = ((Fragment) ReflectionHelpers.getField(a, "mClassDataFragment")).getView();
        assertTrue(files.findViewById(R.id.progress_activity_empty_iv).isShown());
        assertTrue(texts(a.getWindow().getDecorView()).contains("¥ 10"));

        a.findViewById(R.id.orderNow_rl).performClick();
        confirm();
        waitShown(a, R.id.ordered_rl);
        assertEquals("订购成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已订购", ((TextView) a.findViewById(R.id.my_Titletext)).getText().toString());
        assertTrue(((CountdownView) a.findViewById(R.id.countdown_cv)).getRemainTime() > 0);
        assertEquals(0, server.account(PHONE).KebiCount);
        assertEquals(8, shadowOf(a).getResultCode());

        CheckBox praise = a.findViewById(R.id.thumb_select_cb);
        praise.performClick();
        waitToast("点赞成功");
        assertEquals("1", praise.getText().toString());
        assertFalse(praise.isEnabled());

        CheckBox follow = a.findViewById(R.id.focus_select_cb);
        assertFalse(follow.isChecked());
        follow.performClick();
        waitToast("关注成功");
        assertTrue(follows("T2"));
        follow.performClick();
        waitToast("取消成功");
        assertFalse(follows("T2"));

        a.findViewById(R.id.tile_right).performClick();
        assertEquals("失败没有可分享的应用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void boughtLessonsStartLiveOrReplay() {
        addCoins(PHONE, 30);
        login(PHONE, PASSWORD);
        // A lesson of a package orders the whole package.
        CourseDetailsActivity live = openDetails("L1", "有理数的加减");
        live.findViewById(R.id.orderNow_rl).performClick();
        confirm();
        waitShown(live, R.id.startLearning_rl);
        assertEquals(0, server.account(PHONE).KebiCount);
        live.findViewById(R.id.startLearning_rl).performClick();
        assertEquals("live-l1", waitStarted(live).getStringExtra("liveName"));

        CourseDetailsActivity ended = openDetails("L6", "被动语态");
        waitShown(ended, R.id.willSee_rl);
        ended.findViewById(R.id.willSee_rl).performClick();
        Intent replay = shadowOf(ended).getNextStartedActivity();
        assertEquals(Mp4PlayerActivity.class.getName(), replay.getComponent().getClassName());
        assertEquals("http://www.media.example/video/l6.mp4", replay.getStringExtra("VideoAddress"));
    }

    @Test
    public void loggedOutAndShortOfCoins() {
        CourseDetailsActivity a = openDetails("L4", "英语时态专题讲座");
        waitShown(a, R.id.orderNow_rl);
        CheckBox praise = a.findViewById(R.id.thumb_select_cb);
        praise.performClick();
        assertFalse(praise.isChecked());
        a.findViewById(R.id.orderNow_rl).performClick();

        a.findViewById(R.id.tile_right).performClick();
        assertEquals("分享之前请先登录", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        confirm();
        for (int i = 0; i < 3; i++) {
            ShadowActivity.IntentForResult next = shadowOf(a).getNextStartedActivityForResult();
            assertEquals(LoginActivity.class.getName(), next.intent.getComponent().getClassName());
            assertEquals(10, next.requestCode);
        }
        for (Data.Praise p : server.data().praises) assertFalse(p.SyncClassID.equals("L4"));

        addCoins(PHONE, 4);
        login(PHONE, PASSWORD);
        a.findViewById(R.id.orderNow_rl).performClick();
        Intent pay = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(PayCheckActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(6, pay.getIntExtra("kebi", 0));
    }
}
