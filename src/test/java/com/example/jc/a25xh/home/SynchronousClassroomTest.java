/*
 * Tests of the synchronous classroom tab. A ViewPager of free-video cards plays them in
 * Mp4PlayerActivity. A list with one row per grade holds a GridView of course covers, which opens
 * RecordedLessonZoneActivity. An advert image sells a yearly package, asking for login first and
 * checking the coin balance. Both the pager and the grade list fill asynchronously, so each test
 * waits on them before reading children. Server data is seeded before the activity starts, so the
 * first load includes it.
 */
package com.example.jc.a25xh.home;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.example.jc.a25xh.Fragment.SynchronousClassroomFragment;
import com.example.jc.a25xh.MainActivity;
import com.example.jc.a25xh.R;
import com.example.jc.a25xh.ui.Mp4PlayerActivity;
import com.example.jc.a25xh.ui.RecordedLessonZoneActivity;
import com.example.jc.a25xh.yunxin.im.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.Callable;

import stubserver.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 4: the synchronous classroom tab. */
public class SynchronousClassroomTest extends HomeTest {

    private static SynchronousClassroomFragment classroom(MainActivity main) {
        // Clicking the tab first makes SynchronousClassroomFragment the shown page before it is
        // looked up.
        main.findViewById(R.id.tab_imag_record_rb).performClick();
        return page(main, SynchronousClassroomFragment.class);
    }

    @Test
    public void freeCardsPlayAndGradeGridsOpenTheRecordedZone() {
        MainActivity main = start(MainActivity.class, null);
        SynchronousClassroomFragment page = classroom(main);
        final ViewPager cards = page.getView().findViewById(R.id.viewpager);
        RecyclerView grades = list(page, R.id.RecyclerView);
        waitRows(grades, 3);
        // The pager's adapter is set only after the free videos load, so both its presence and its
        // count of 2 are polled.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return cards.getAdapter() != null && cards.getAdapter().getCount() == 2; // the free videos
            }
        });
        // The short settle lets the pager lay out its child views before getChildAt(0) reads the
        // first card.
        settle(50);
        // Besides the three grade names, the grid rows show yearly prices.
        assertTrue(texts(grades).containsAll(Arrays.asList("七年级", "八年级", "九年级", "¥98/年", "¥128/年")));

        View card = cards.getChildAt(0);
        assertTrue(texts(card).contains("勾股定理微讲解"));
        card.performClick();
        Intent intent = next(main);
        assertEquals(Mp4PlayerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://www.media.example/video/v1.mp4", intent.getStringExtra("VideoAddress"));
        assertEquals("勾股定理微讲解", intent.getStringExtra("SyncClassName"));

        GridView seventh = row(grades, 0).findViewById(R.id.GridView);
        // Position and id are both 2, the third cover in the seventh-grade grid.
        seventh.performItemClick(seventh.getChildAt(2), 2, 2); // the cover 七年级 数学 上册
        intent = next(main);
        assertEquals(RecordedLessonZoneActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", intent.getStringExtra("id"));
        assertEquals("数学上册", intent.getStringExtra("title"));
        // The name extra joins grade and title: 七年级 plus 数学上册 gives 七年级数学上册. The price goes out as
        // the string 98.
        assertEquals("七年级数学上册", intent.getStringExtra("name"));
        assertEquals("98", intent.getStringExtra("PayMoney"));
    }

    @Test
    public void yearPackageAsksToLogInThenIsRefusedWithoutCoins() {
        MainActivity main = start(MainActivity.class, null);
        // Without a login the advert only opens LoginActivity.
        classroom(main).getView().findViewById(R.id.advertising_iv).performClick();
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());

        login(PHONE, PASSWORD);
        // A fresh MainActivity is started after login so the page reads the logged-in state.
        main = start(MainActivity.class, null);
        classroom(main).getView().findViewById(R.id.advertising_iv).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("是否订购全年全学科的同步课堂 1980元", shadowOf(dialog).getMessage().toString());
        // Confirming the dialog asks to pay 1980 from a balance of 0, which ends in the shortfall
        // toast.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // 去支付
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "余额不足".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // The server balance is still 0, so the refused purchase took nothing.
        assertEquals(0, server.account(PHONE).KebiCount);
    }

    /** F30: a grade with more courses than covers shows them all. */
    @Test
    public void aGradeWithMoreCoursesThanCoversShowsThemAll() {
        // Four more seventh-grade English courses are seeded, with ids 61 to 64 and empty photos.
        for (int i = 1; i <= 4; i++) {
            Data.RecordCourse r = new Data.RecordCourse();
            r.Id = 60 + i;
            r.Grade = "七年级";
            r.MajorType = "英语";
            r.Title = "七年级英语" + i;
            r.PayMoney = 98;
            r.Photo = "";
            seed(server.data().recordCourses, r);
        }
        MainActivity main = start(MainActivity.class, null);
        RecyclerView grades = list(classroom(main), R.id.RecyclerView);
        waitRows(grades, 3);
        GridView seventh = row(grades, 0).findViewById(R.id.GridView);
        // The count of 7 covers the four added courses together with the grade's existing ones,
        // none of them dropped.
        assertEquals(7, seventh.getAdapter().getCount());
    }
}
