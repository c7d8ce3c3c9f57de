/*
 * Exercises the recorded-lesson screen for course 1. openFromGrid starts it with the same extras
 * the 同步课堂 grid sends, and unfold expands the first unit, after which row 1 of synchronizing_rv is
 * the lesson 春. The tests cover buying with coins and then playing, finding the course again among
 * bought courses, the login and balance checks, and a lesson tap when the purchase-state request
 * failed. Whether the course counts as bought is read from which of orderNow_rl and ordered_rl is
 * shown.
 */
package com.example.jc.a25xh.course;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.jc.a25xh.R;
import com.example.jc.a25xh.ui.Mp4PlayerActivity;
import com.example.jc.a25xh.ui.RecordedLessonZoneActivity;
import com.example.jc.a25xh.ui.SelectedCourseActivity;
import com.example.jc.a25xh.yunxin.im.activity.LoginActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 4: recorded lessons (RecordedLessonZoneActivity). */
public class RecordedLessonsTest extends CourseTestBase {

    /** Opens recorded course 1 with the extras the 同步课堂 grid puts, and unfolds its first unit. */
    private static RecordedLessonZoneActivity openFromGrid() {
        return unfold(start(RecordedLessonZoneActivity.class, extra(RecordedLessonZoneActivity.class,
                "id", "1", "title", "语文上册", "name", "七年级语文上册", "PayMoney", "98", "Video", "3", "Grade", "七年级语文上册")));
    }

    private static RecordedLessonZoneActivity unfold(RecordedLessonZoneActivity a) {
        RecyclerView list = a.findViewById(R.id.synchronizing_rv);
        // Folded, the list holds the two unit rows; tapping the first unit adds its two lessons,
        // giving four rows.
        waitRows(list, 2);
        list.getChildAt(0).performClick();
        waitRows(list, 4);
        return a;
    }

    /**
     * Row 1 is 春, the first lesson of the unfolded first unit.
     */
    private static void clickLesson(RecordedLessonZoneActivity a) {
        ((RecyclerView) a.findViewById(R.id.synchronizing_rv)).getChildAt(1).performClick();
    }

    @Test
    public void buyThenPlayAndFindAmongBoughtCourses() {
        // 98 coins is exactly the course price, so a successful buy must leave the balance at 0.
        addCoins(PHONE, 98);
        login(PHONE, PASSWORD);
        RecordedLessonZoneActivity a = openFromGrid();
        waitShown(a, R.id.orderNow_rl);
        shows(a, "七年级语文上册", "¥98", "共3节", "第一单元", "春", "济南的冬天", "第二单元");

        // Before buying, a lesson tap asks whether to order the course, and confirming buys it.
        clickLesson(a);
        assertEquals("是否订购语文上册", dialogMessage());
        confirm();
        waitShown(a, R.id.ordered_rl);
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.account(PHONE).KebiCount);
        // After buying, the same tap plays the lesson, passing its video address and name to the
        // player.
        clickLesson(a);
        Intent play = started(a, Mp4PlayerActivity.class);
        assertEquals("http://www.media.example/record/r1-1.mp4", play.getStringExtra("VideoAddress"));
        assertEquals("春", play.getStringExtra("SyncClassName"));

        // The bought course is listed among the bought ones and opens the same screen.
        SelectedCourseActivity bought = start(SelectedCourseActivity.class, null);
        RecyclerView rows = bought.findViewById(R.id.classTest_rv);
        waitRows(rows, 2);
        rows.getChildAt(0).performClick();
        // The bought-course row opens RecordedLessonZoneActivity again; it is unfolded as before
        // and must show the bought state.
        RecordedLessonZoneActivity again = unfold((RecordedLessonZoneActivity) follow(bought));
        waitShown(again, R.id.ordered_rl);
        shows(again, "七年级语文上册", "¥98", "共3节", "春");
    }

    @Test
    public void lessonsNeedLoginAndCoins() {
        // Logged out, a lesson tap starts LoginActivity.
        RecordedLessonZoneActivity out = openFromGrid();
        waitShown(out, R.id.orderNow_rl);
        clickLesson(out);
        started(out, LoginActivity.class);

        login(PHONE, PASSWORD);
        RecordedLessonZoneActivity a = openFromGrid();
        waitShown(a, R.id.orderNow_rl);
        // With no coins, confirming the order must show 余额不足, keep the order button, and leave a
        // lesson tap starting nothing.
        a.findViewById(R.id.orderNow_rl).performClick();
        confirm();
        waitToast("余额不足");
        assertEquals(View.VISIBLE, a.findViewById(R.id.orderNow_rl).getVisibility());
        clickLesson(a);
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /** With the purchase state not known (its request failed) a lesson tap does nothing (F23). */
    @Test
    public void lessonTapWithoutPurchaseStateDoesNothing() {
        login(PHONE, PASSWORD);
        // The server is down from the start, so the purchase-state request fails (toast 请重新登录) and
        // the screen has no known state.
        server.down = true;
        RecordedLessonZoneActivity a = start(RecordedLessonZoneActivity.class, extra(RecordedLessonZoneActivity.class,
                "id", "1", "title", "语文上册", "name", "七年级语文上册", "PayMoney", "98", "Video", "3", "Grade", "七年级语文上册"));
        waitToast("请重新登录");
        final SmartRefreshLayout layout = a.findViewById(R.id.SmartRefreshLayout);
        // Waits, through SmartRefreshLayout's private mRefreshing field, for the failed refresh to
        // end, so that autoRefresh below starts a new one.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !(Boolean) ReflectionHelpers.getField(layout, "mRefreshing");
            }
        });
        server.down = false;
        layout.autoRefresh(); // pull to refresh
        unfold(a);
        // After the refresh brings the lessons back, a tap on a lesson must still start no
        // activity.
        clickLesson(a);
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
