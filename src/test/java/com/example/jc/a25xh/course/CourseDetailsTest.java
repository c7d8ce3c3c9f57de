/*
 * Drives the course detail screens, CourseDetailsActivity and RecordingDetailsActivity. Each is
 * opened with extras as the lists build them, and most tests wait for given texts before acting.
 * The tests cover ordering with coins, praise and follow and their undo, and starting a live
 * lesson or a replay. They also cover where a logged-out user or one short of coins is sent, and
 * taps made before the details load, which server.down makes fail. Praise and follow are confirmed
 * both by toasts and in the server's data; an order is confirmed by the account's coin count and
 * the result code set for the caller.
 */
package com.example.jc.a25xh.course;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;

import com.example.jc.a25xh.R;
import com.example.jc.a25xh.ui.CourseDetailsActivity;
import com.example.jc.a25xh.ui.Mp4PlayerActivity;
import com.example.jc.a25xh.ui.PayCheckActivity;
import com.example.jc.a25xh.ui.RecordingDetailsActivity;
import com.example.jc.a25xh.yunxin.entertainment.activity.AudienceActivity;
import com.example.jc.a25xh.yunxin.im.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.Callable;

import cn.iwgang.countdownview.CountdownView;
import stubserver.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 2: course details (CourseDetailsActivity) and its four tabs; job 7: recorded course details. */
public class CourseDetailsTest extends CourseTestBase {

    /** Opens the details of a sync class as the lists do, and waits until it shows these texts. */
    static CourseDetailsActivity openDetails(String syncClassId, String... shown) {
        // The lists' intent carries only "ClassID"; the shown texts are waited for by open before
        // it returns.
        return open(CourseDetailsActivity.class, extra(CourseDetailsActivity.class, "ClassID", syncClassId), shown);
    }

    /** Praises the lesson, then follows its teacher (not followed yet) and unfollows him. */
    private void praiseAndFollow(Activity a, String lesson, String teacher) {
        CheckBox praise = a.findViewById(R.id.thumb_select_cb);
        // After a praise the checkbox is disabled, so a lesson can be praised once.
        praise.performClick();
        waitToast("点赞成功");
        assertFalse(praise.isEnabled());
        boolean praised = false;
        // The OR over all praises makes praised true if any record pairs student S1001 with this
        // lesson.
        for (Data.Praise p : server.data().praises) praised |= p.StudentID.equals("S1001") && p.SyncClassID.equals(lesson);
        assertTrue(praised);

        CheckBox follow = a.findViewById(R.id.focus_select_cb);
        // The teacher must start unfollowed, since the next two clicks expect 关注成功 and then 取消成功.
        assertFalse(follow.isChecked());
        follow.performClick();
        waitToast("关注成功");
        assertTrue(follows(teacher));
        follow.performClick();
        waitToast("取消成功");
        assertFalse(follows(teacher));
    }

    @Test
    public void orderLessonPraiseFollowAndCountDown() {
        // Ten coins buy L4 priced ¥ 10 exactly, so the account ends at 0 after ordering.
        addCoins(PHONE, 10);
        login(PHONE, PASSWORD);
        CourseDetailsActivity a = openDetails("L4", "英语时态专题讲座", "¥ 10", "课程名称:   英语时态专题讲座", "李老师", "英语");
        int labels = 0; // each label stands once, in front of its value
        // Counts texts containing the label across the whole window; exactly 1 means the label is
        // not shown twice.
        for (String t : texts(a.getWindow().getDecorView())) if (t.contains("课程标签:")) labels++;
        assertEquals(1, labels);
        // No files for this lesson: the files tab shows its empty view.
        final View files = ((Fragment) ReflectionHelpers.getField(a, "mClassDataFragment")).getView();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return files.findViewById(R.id.progress_activity_empty_iv) != null && files.findViewById(R.id.progress_activity_empty_iv).isShown();
            }
        });

        a.findViewById(R.id.orderNow_rl).performClick();
        confirm();
        waitShown(a, R.id.ordered_rl);
        assertEquals("订购成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已订购", text(a, R.id.my_Titletext));
        // A remaining time above 0 means the countdown runs after the order. The screen also sets
        // result code 8 for its caller.
        assertTrue(((CountdownView) a.findViewById(R.id.countdown_cv)).getRemainTime() > 0);
        assertEquals(0, server.account(PHONE).KebiCount);
        assertEquals(8, shadowOf(a).getResultCode());

        praiseAndFollow(a, "L4", "T2");
        // After the praise the checkbox's own text is the count, "1".
        assertEquals("1", text(a, R.id.thumb_select_cb));

        a.findViewById(R.id.tile_right).performClick();
        assertEquals("失败没有可分享的应用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void boughtLessonsStartLiveOrReplay() {
        // Thirty coins pay for the package that L1 belongs to, leaving 0; the start button then
        // opens the audience screen with L1's live name.
        addCoins(PHONE, 30);
        login(PHONE, PASSWORD);
        // A lesson of a package orders the whole package.
        CourseDetailsActivity live = openDetails("L1", "有理数的加减");
        live.findViewById(R.id.orderNow_rl).performClick();
        confirm();
        waitShown(live, R.id.startLearning_rl);
        assertEquals(0, server.account(PHONE).KebiCount);
        live.findViewById(R.id.startLearning_rl).performClick();
        assertEquals("live-l1", started(live, AudienceActivity.class).getStringExtra("liveName"));

        // L6 is not ordered in this test, yet its details show willSee_rl, which starts the MP4
        // player with the video address.
        CourseDetailsActivity ended = openDetails("L6", "被动语态");
        waitShown(ended, R.id.willSee_rl);
        ended.findViewById(R.id.willSee_rl).performClick();
        assertEquals("http://www.media.example/video/l6.mp4", started(ended, Mp4PlayerActivity.class).getStringExtra("VideoAddress"));
    }

    @Test
    public void loggedOutAndShortOfCoins() {
        CourseDetailsActivity a = openDetails("L4", "英语时态专题讲座");
        waitShown(a, R.id.orderNow_rl);
        CheckBox praise = a.findViewById(R.id.thumb_select_cb);
        praise.performClick();
        // Logged out, the praise click leaves the box unchecked. The praise, the order and 确定 on
        // the share alert each start LoginActivity for result with request code 10, and the loop
        // consumes those three requests.
        assertFalse(praise.isChecked());
        a.findViewById(R.id.orderNow_rl).performClick();
        a.findViewById(R.id.tile_right).performClick();
        assertEquals("分享之前请先登录", dialogMessage());
        confirm();
        for (int i = 0; i < 3; i++) {
            ShadowActivity.IntentForResult next = shadowOf(a).getNextStartedActivityForResult();
            assertEquals(LoginActivity.class.getName(), next.intent.getComponent().getClassName());
            assertEquals(10, next.requestCode);
        }
        // No praise of L4 reached the server while logged out.
        for (Data.Praise p : server.data().praises) assertFalse(p.SyncClassID.equals("L4"));

        // With 4 coins against a price of 10, the order opens the pay screen for the missing 10 -
        // 4 = 6 coins.
        addCoins(PHONE, 4);
        login(PHONE, PASSWORD);
        a.findViewById(R.id.orderNow_rl).performClick();
        ShadowActivity.IntentForResult pay = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(PayCheckActivity.class.getName(), pay.intent.getComponent().getClassName());
        assertEquals(6, pay.intent.getIntExtra("kebi", 0));
    }

    /** Job 7: recorded course details (RecordingDetailsActivity). */
    @Test
    public void recordedCourseDetailsPraiseAndFollow() {
        login(PHONE, PASSWORD);
        // Praised and followed before: shown so.
        Activity before = open(RecordingDetailsActivity.class, extra(RecordingDetailsActivity.class,
                "className", "整式的运算", "ClassID", "L3", "TeacherID", "T1"), "课程名称:   整式的运算", "王老师", "1");
        assertFalse(before.findViewById(R.id.thumb_select_cb).isEnabled());
        assertTrue(((CheckBox) before.findViewById(R.id.focus_select_cb)).isChecked());

        // L6 with T2 starts unpraised and unfollowed, so praiseAndFollow can run the whole cycle
        // on it.
        Activity a = open(RecordingDetailsActivity.class, extra(RecordingDetailsActivity.class,
                "className", "被动语态", "ClassID", "L6", "TeacherID", "T2"), "被动语态", "课程名称:   被动语态", "李老师", "1人已订购", "¥ 0", "0");
        praiseAndFollow(a, "L6", "T2");
    }

    /** Following on the recorded course details before its reply (here: failed) is undone, not sent. */
    @Test
    public void recordedCourseFollowWaitsForTheDetails() {
        login(PHONE, PASSWORD);
        // With the server down the details never arrive, so the follow click is undone at once and
        // the box stays unchecked.
        server.down = true;
        Activity a = start(RecordingDetailsActivity.class, extra(RecordingDetailsActivity.class,
                "className", "被动语态", "ClassID", "L6", "TeacherID", "T2"));
        CheckBox follow = a.findViewById(R.id.focus_select_cb);
        follow.performClick();
        assertFalse(follow.isChecked());
    }

    /** Before the details arrive (here: the request fails) share, praise, follow and ask do nothing. */
    @Test
    public void tapsBeforeTheDetailsDoNothing() {
        login(PHONE, PASSWORD);
        // With the server down, none of these taps starts anything: share, praise, follow, ask and
        // the question list.
        server.down = true;
        CourseDetailsActivity a = start(CourseDetailsActivity.class, extra(CourseDetailsActivity.class, "ClassID", "L4"));
        a.findViewById(R.id.tile_right).performClick();
        CheckBox praise = a.findViewById(R.id.thumb_select_cb);
        praise.performClick();
        assertFalse(praise.isChecked());
        CheckBox follow = a.findViewById(R.id.focus_select_cb);
        follow.performClick();
        assertFalse(follow.isChecked());
        a.findViewById(R.id.WritingAsk_rl).performClick();
        a.findViewById(R.id.graphicQuestions_rv).performClick();
        // settle(0) runs pending work, so any start caused by the taps would show up before the
        // final check.
        settle(0);
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
