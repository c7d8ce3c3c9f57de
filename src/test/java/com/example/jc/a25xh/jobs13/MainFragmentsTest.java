/*
 * Each fragment is added straight into a started MainActivity's content view and driven against
 * the stub server's data, which a test fills before the fragment exists so its first request
 * already sees it. Tests page a list in tens with a failed load-more in between, filter it through
 * the drop menu, tap rows or their icons and check the Intent each tap starts. One test removes
 * two fragments while their filter requests are held at the server and checks that the late
 * replies pass without harm.
 */
package com.example.jc.a25xh.jobs13;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.example.jc.a25xh.Fragment.DynamicMessageFragment;
import com.example.jc.a25xh.Fragment.HomeTapedClassroomFragment;
import com.example.jc.a25xh.Fragment.LiveWillSeeFragment;
import com.example.jc.a25xh.Fragment.TapedClassroomFragment;
import com.example.jc.a25xh.MainActivity;
import com.example.jc.a25xh.R;
import com.example.jc.a25xh.ui.CourseCatalogueActivity;
import com.example.jc.a25xh.ui.CourseDetailsActivity;
import com.example.jc.a25xh.ui.Mp4PlayerActivity;
import com.example.jc.a25xh.widget.DropMenu;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

import stubserver.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 9 of issue 13: the fragments only MainActivity can host, added to it as the test's own page. */
public class MainFragmentsTest extends Jobs13 {

    /**
     * commitNow attaches the fragment before returning, so callers can read page.getView() at
     * once; frames() then lets its first request and layout run.
     */
    private static MainActivity host(Fragment page) {
        MainActivity main = start(MainActivity.class, null);
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        frames();
        return main;
    }

    /** A finger tap on the view, through whatever lies above it on the page. */
    private static void touch(View page, View target) {
        // Finds the centre of target relative to page: target's window position minus page's, plus
        // half its size. A 200x80 target at (40,300) in a page at (0,100) gives (140,240).
        int[] at = new int[2], origin = new int[2];
        target.getLocationInWindow(at);
        page.getLocationInWindow(origin);
        float x = at[0] - origin[0] + target.getWidth() / 2f, y = at[1] - origin[1] + target.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // The events go to page rather than to target, so any view on top that takes touches
        // handles them as a finger tap would; performClick on target would skip that. The up comes
        // 50 ms after the down.
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        frames();
    }

    /**
     * Collects every row's first text into a set, scrolling each row into view through rowText.
     * Duplicate titles collapse, so a size equal to the row count shows that no page was loaded
     * twice.
     */
    private static Set<String> titles(RecyclerView list) {
        Set<String> out = new HashSet<String>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) out.add(rowText(list, i));
        return out;
    }

    @Test
    public void tapedClassroomPagesOnThroughEveryPageAndPlays() {
        login(PHONE, PASSWORD);
        // The test expects 10, then 20, then 25 rows, so the server must hold three more videos
        // than these 22.
        for (int i = 1; i <= 22; i++) {
            Data.Video v = new Data.Video();
            v.Id = 100 + i;
            v.Title = "录播" + i;
            v.TeacherID = "T1";
            v.Grade = "七年级";
            v.MajorType = "数学";
            v.VideoUrl = "http://www.media.example/video/x" + i + ".mp4";
            server.data().videos.add(v);
        }
        TapedClassroomFragment page = new TapedClassroomFragment();
        MainActivity main = host(page);
        RecyclerView list = page.getView().findViewById(R.id.MobileMainClasses_tv);
        waitRows(list, 10);
        failLoadMore(list); // a failed load-more skips no page
        // After the failed load-more this scroll must still bring rows 11 to 20, not skip to the
        // page after.
        scrollToEnd(list);
        waitRows(list, 20);
        scrollToEnd(list);
        waitRows(list, 25);
        assertEquals(25, titles(list).size());

        // Tapped through the page's touch handling rather than with performClick on the row.
        touch(page.getView(), row(list, 0));
        Intent play = started(main, Mp4PlayerActivity.class);
        // This name is not one of the seeded titles, so the first row comes from the server's own
        // videos.
        assertEquals("勾股定理微讲解", play.getStringExtra("SyncClassName"));
    }

    @Test
    public void homeTapedClassroomShowsItsMenuFiltersAndPagesOn() {
        // No login here: this list loads with its menu for a guest.
        for (int i = 1; i <= 20; i++) {
            Data.Course c = new Data.Course();
            c.ClassID = "X" + i;
            c.ClassName = "高一课程" + i;
            c.TeacherID = "T1";
            c.Grade = "高一";
            c.MajorType = "数学";
            c.LiveType = "直播";
            c.StartTime = "2026-01-" + (10 + i) + " 19:00";
            c.EndTime = "2030-12-31 21:00";
            server.data().classes.add(c);
        }
        HomeTapedClassroomFragment page = new HomeTapedClassroomFragment();
        MainActivity main = host(page);
        DropMenu menu = page.getView().findViewById(R.id.dropDownMenu);
        RecyclerView list = menu.findViewById(R.id.MobileMainClasses_tv);
        waitRows(list, 10);
        // The list must be visible inside the drop menu, not only filled.
        assertTrue(list.isShown());
        failLoadMore(list); // a failed load-more skips no page
        scrollToEnd(list);
        waitRows(list, 20);
        scrollToEnd(list);
        waitRows(list, 25);
        assertEquals(25, titles(list).size());

        // A grade picked in the first tab replaces the paged rows with the filtered reply of two
        // rows.
        pick(menu, 0, "八年级");
        waitRows(list, 2);
        assertEquals("八年级英语语法精讲", rowText(list, 0));
        row(list, 0).performClick();
        assertEquals("C2", started(main, CourseCatalogueActivity.class).getStringExtra("ClassID"));
    }

    @Test
    public void liveWillSeeListsEndedLessonsOpensThemAndReplaysBoughtOnes() {
        login(PHONE, PASSWORD);
        LiveWillSeeFragment page = new LiveWillSeeFragment();
        MainActivity main = host(page);
        RecyclerView list = page.getView().findViewById(R.id.MobileMainClasses_tv);
        waitRows(list, 3);
        assertEquals("整式的运算", rowText(list, 0));
        row(list, 0).findViewById(R.id.viewing_iv).performClick();
        // The viewing icon on this row starts nothing; the tap on the row itself then opens the
        // course details.
        assertNull(shadowOf(main).getNextStartedActivity());
        row(list, 0).performClick();
        assertEquals("L3", started(main, CourseDetailsActivity.class).getStringExtra("ClassID"));

        assertEquals("被动语态", rowText(list, 1));
        row(list, 1).findViewById(R.id.viewing_iv).performClick();
        // Unlike row 0, this row's viewing icon starts the player with the video's address.
        assertEquals("http://www.media.example/video/l6.mp4",
                started(main, Mp4PlayerActivity.class).getStringExtra("VideoAddress"));
    }

    /** F11: a load-more of ended lessons that fails asks for the same page again. */
    @Test
    public void liveWillSeeAsksAgainForAPageThatFailed() {
        // Ten ended lessons fill the first page exactly; the list then reaches 13 rows, so three
        // more come from the server's own data.
        for (int i = 1; i <= 10; i++) server.data().syncClasses.add(lesson("E" + i, "直播", "已结束", "2025-03-01 19:00"));
        LiveWillSeeFragment page = new LiveWillSeeFragment();
        host(page);
        RecyclerView list = page.getView().findViewById(R.id.MobileMainClasses_tv);
        waitRows(list, 10);
        failLoadMore(list);
        scrollToEnd(list);
        waitRows(list, 13);
        // Thirteen distinct titles: the page that failed was fetched once more, not skipped or
        // repeated.
        assertEquals(13, titles(list).size());
    }

    /** F29, F31: an empty filter reply that comes after the page is gone is dropped. */
    @Test
    public void aFilterReplyAfterThePageIsGoneIsDropped() {
        LiveWillSeeFragment willSee = new LiveWillSeeFragment();
        TapedClassroomFragment taped = new TapedClassroomFragment();
        MainActivity main = host(willSee);
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, taped).commitNow();
        // Lets both first loads finish, so that only the filter requests are pending below.
        waitRequests();
        willSee.setGrade("高三");
        taped.setGrade("高三");
        synchronized (server) { // the server answers only once the pages are gone
            willSee.classificationRequest();
            taped.classificationRequest();
            shadowOf(Looper.getMainLooper()).idle(); // the requests have started
            // Both fragments are removed while the server is still held, so their replies can only
            // come after they are gone.
            main.getSupportFragmentManager().beginTransaction().remove(willSee).remove(taped).commitNow();
        }
        // The replies are handled here; the test fails if either fragment throws while handling
        // one after removal.
        waitRequests();
        assertFalse(willSee.isAdded() || taped.isAdded());
    }

    @Test
    public void dynamicMessageShowsItsEmptyView() {
        DynamicMessageFragment page = new DynamicMessageFragment();
        host(page);
        // With no data this page must show its empty view, not a blank list.
        assertTrue(page.getView().findViewById(R.id.progress_activity_empty_iv).isShown());
    }
}
