package com.example.jc.a25xh.course;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.jc.a25xh.R;
import com.example.jc.a25xh.ui.Mp4PlayerActivity;
import com.example.jc.a25xh.ui.RecordedLessonZoneActivity;
import com.example.jc.a25xh.ui.SelectedCourseActivity;
import com.example.jc.a25xh.yunxin.im.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 4: recorded lessons (RecordedLessonZoneActivity). */
public class RecordedLessonsTest extends CourseTestBase {

    /** Opens recorded course 1 with the extras the 同步课堂 grid puts, and unfolds its first unit. */
    private static RecordedLessonZoneActivity openFromGrid() {
        RecordedLessonZoneActivity a = start(RecordedLessonZoneActivity.class, extra(RecordedLessonZoneActivity.class,
                "id", "1", "title", "语文上册", "name", "七年级语文上册", "PayMoney", "98", "Video", "3", "Grade", "七年级语文上册"));
        return unfold(a);
    }

    private static RecordedLessonZoneActivity unfold(RecordedLessonZoneActivity a) {
        RecyclerView list = a.findViewById(R.id.synchronizing_rv);
        waitRows(list, 2);
        list.getChildAt(0).performClick();
        waitRows(list, 4);
        return a;
    }

    private static void waitShown(final RecordedLessonZoneActivity a, final int id) {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return a.findViewById(id).getVisibility() == View.VISIBLE;
            }
        });
    }

    @Test
    public void buyThenPlayAndFindAmongBoughtCourses() {
        addCoins(PHONE, 98);
        login(PHONE, PASSWORD);
        RecordedLessonZoneActivity a = openFromGrid();
        waitShown(a, R.id.orderNow_rl);
        assertTrue(texts(a.getWindow().getDecorView()).containsAll(Arrays.asList(
                "七年级语文上册", "¥98", "共3节", "第一单元", "春", "济南的冬天", "第二单元")));

        RecyclerView list = a.findViewById(R.id.synchronizing_rv);
        list.getChildAt(1).performClick();
        assertEquals("是否订购语文上册", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        confirm();
        waitShown(a, R.id.ordered_rl);
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.account(PHONE).KebiCount);
        list.getChildAt(1).performClick();
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(Mp4PlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("http://www.media.example/record/r1-1.mp4", play.getStringExtra("VideoAddress"));
        assertEquals("春", play.getStringExtra("SyncClassName"));

        // The bought course is listed among the bought ones and opens the same screen.
        SelectedCourseActivity bought = start(SelectedCourseActivity.class, null);
        RecyclerView rows = bought.findViewById(R.id.classTest_rv);
        waitRows(rows, 2);
        rows.getChildAt(0).performClick();
        RecordedLessonZoneActivity again = unfold((RecordedLessonZoneActivity) follow(bought));
        waitShown(again, R.id.ordered_rl);
        List<String> shown = texts(again.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("七年级语文上册", "¥98", "共3节", "春")));
    }

    @Test
    public void lessonsNeedLoginAndCoins() {
        RecordedLessonZoneActivity out = openFromGrid();
        waitShown(out, R.id.orderNow_rl);
        ((RecyclerView) out.findViewById(R.id.synchronizing_rv)).getChildAt(1).performClick();
        out.findViewById(R.id.orderNow_rl).performClick();
        for (int i = 0; i < 2; i++) {
            assertEquals(LoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());
        }

        login(PHONE, PASSWORD);
        RecordedLessonZoneActivity a = openFromGrid();
        waitShown(a, R.id.orderNow_rl);
        a.findViewById(R.id.orderNow_rl).performClick();
        confirm();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "余额不足".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertEquals(View.VISIBLE, a.findViewById(R.id.orderNow_rl).getVisibility());
        ((RecyclerView) a.findViewById(R.id.synchronizing_rv)).getChildAt(1).performClick();
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }
}
