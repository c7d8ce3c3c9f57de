/*
 * Robolectric tests drive the live tab of MainActivity against the inherited stub server and check
 * the live and coming sections, each row's state text and icon, and where a tap on a row or its
 * icon leads. Small static helpers switch to the tab and read a row's name, state text or icon
 * image. Each test changes the server data, starts the activity, waits for the list to fill, then
 * clicks and inspects the next started Intent or the latest toast. Loading is asynchronous, so
 * every read is gated by a wait on the row count or on a condition.
 */
package com.example.jc.a25xh.home;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.jc.a25xh.Fragment.HomeLiveFragment;
import com.example.jc.a25xh.MainActivity;
import com.example.jc.a25xh.R;
import com.example.jc.a25xh.ui.CourseCatalogueActivity;
import com.example.jc.a25xh.ui.CourseDetailsActivity;
import com.example.jc.a25xh.yunxin.entertainment.activity.AudienceActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 2: the live-now tab. */
public class LiveNowTest extends HomeTest {

    private static RecyclerView liveTab(MainActivity main) {
        // The tab is clicked before the fragment is looked up so that HomeLiveFragment is the page
        // shown when its list is read.
        main.findViewById(R.id.tab_imag_Liveing_rb).performClick();
        return list(page(main, HomeLiveFragment.class), R.id.MobileMainClasses_tv);
    }

    private static String name(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.courseName_tv)).getText().toString();
    }

    /**
     * Callers trim the returned text before comparing it.
     */
    private static String state(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.textTime)).getText().toString();
    }

    /** Waits until the row's state icon is the given drawable, told apart by its background colour. */
    private static void icon(RecyclerView list, int position, int drawable) {
        // The colour at pixel (1,1) of the decoded resource identifies the icon, and the wait
        // polls until the view shows a bitmap of about that colour.
        final ImageView view = row(list, position).findViewById(R.id.order_iv);
        final int wanted = BitmapFactory.decodeResource(view.getResources(), drawable).getPixel(1, 1);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Until a BitmapDrawable is set there is no pixel to compare, so the condition
                // stays false.
                if (!(view.getDrawable() instanceof BitmapDrawable)) return false;
                int shown = ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(1, 1); // Glide may decode it as RGB_565
                // Alpha is ignored and a summed RGB gap under 24 counts as a match. A 565 decode
                // can move red and blue by up to 7 each and green by up to 3, giving 17 at most.
                // For example, shown (200,100,50) against wanted (205,96,52) gives 5+4+2=11, which
                // matches.
                return Math.abs(Color.red(shown) - Color.red(wanted)) + Math.abs(Color.green(shown) - Color.green(wanted)) + Math.abs(Color.blue(shown) - Color.blue(wanted)) < 24;
            }
        });
    }

    /**
     * Six rows are expected: the live section at positions 0 and 1 and the coming section at 3 to
     * 5. Position 2 is not read.
     */
    @Test
    public void liveAndComingClassesInTwoSectionsAndTheLiveIconJoins() {
        login(PHONE, PASSWORD);
        // The order is recorded on the server before the activity starts, so the first load
        // already sees it.
        bought("SyncClass", "L5", "2025-10-01 10:00"); // 张明 has ordered the free lecture
        final MainActivity main = start(MainActivity.class, null);
        RecyclerView list = liveTab(main);
        waitRows(list, 6);
        assertEquals(Arrays.asList("有理数的加减", "古诗词鉴赏公开课"), Arrays.asList(name(list, 0), name(list, 1)));
        assertEquals("已开播", state(list, 1).trim());
        assertEquals(Arrays.asList("一元一次方程", "英语时态专题讲座", "定语从句"), Arrays.asList(name(list, 3), name(list, 4), name(list, 5)));
        assertEquals("距开播还剩", state(list, 3).trim());
        // Row 1 is the ordered live lecture and shows the viewing icon. Row 3 is a coming class
        // and shows the order icon.
        icon(list, 1, R.drawable.icon_viewing);
        icon(list, 3, R.drawable.icon_order_now);

        row(list, 1).findViewById(R.id.order_iv).performClick();
        // The room is not started at once by the click, so the started activity is polled before
        // next() takes it.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(main).peekNextStartedActivity() != null;
            }
        });
        Intent room = next(main);
        assertEquals(AudienceActivity.class.getName(), room.getComponent().getClassName());
        // The audience screen gets the live name and the RTMP pull URL as extras.
        assertEquals("live-l5", room.getStringExtra("liveName"));
        assertEquals("rtmp://live.example/live/live-l5", room.getStringExtra("rtmpPullUrl"));

        row(list, 0).performClick(); // a lesson of a package not ordered
        Intent intent = next(main);
        assertEquals(CourseCatalogueActivity.class.getName(), intent.getComponent().getClassName());
        // A lesson in a package opens the catalogue with the package id C1, not the lesson id.
        assertEquals("C1", intent.getStringExtra("ClassID"));
        row(list, 4).performClick(); // a lecture sold alone
        intent = next(main);
        assertEquals(CourseDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("L4", intent.getStringExtra("ClassID"));
    }

    /** 张明 has ordered the free lecture L5, so its row joins the room from its icon. */
    private MainActivity withLiveLectureOrdered() {
        login(PHONE, PASSWORD);
        bought("SyncClass", "L5", "2025-10-01 10:00");
        MainActivity main = start(MainActivity.class, null);
        RecyclerView list = liveTab(main);
        waitRows(list, 6);
        icon(list, 1, R.drawable.icon_viewing);
        return main;
    }

    @Test
    public void rowsOfEndedClassesJoinNoRoomOnceRefreshed() {
        MainActivity main = withLiveLectureOrdered();
        RecyclerView list = list(page(main, HomeLiveFragment.class), R.id.MobileMainClasses_tv);
        // Both live classes end on the server after the first load. The refresh that follows turns
        // six rows into four: the no-live notice plus the three coming classes.
        setState(syncClass("L1"), "已结束");
        setState(syncClass("L5"), "已结束");
        page(main, HomeLiveFragment.class).mSmartRefreshLayout.autoRefresh(); // pull to refresh
        waitRows(list, 4);
        // Rows 1 to 3 are the coming classes, and none of their icons may open a room.
        for (int i = 1; i < 4; i++) row(list, i).findViewById(R.id.order_iv).performClick();
        // Any requests the clicks sent are let finish, so a late start would be caught by the
        // assert below.
        waitRequests();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aLiveClassGoneFromTheServerJoinsNoRoom() {
        MainActivity main = withLiveLectureOrdered();
        // The removal holds the server's monitor so it cannot interleave with the server reading
        // the same list.
        synchronized (server) {
            server.data().syncClasses.remove(syncClass("L5"));
        }
        // The list is not refreshed, so row 1 still shows L5 as live. The click has to find out
        // from the server that the class is gone.
        row(list(page(main, HomeLiveFragment.class), R.id.MobileMainClasses_tv), 1).findViewById(R.id.order_iv).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "当前没有直播，请稍后再试".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void withNoLiveClassANoticeHeadsTheComingOnes() {
        // Both changes come before the activity starts, so the first load has no live class. The
        // notice takes row 0, with the three coming classes after it.
        setState(syncClass("L1"), "已结束");
        setState(syncClass("L5"), "已结束");
        MainActivity main = start(MainActivity.class, null);
        RecyclerView list = liveTab(main);
        waitRows(list, 4);
        assertEquals(Arrays.asList("暂无正在直播的课程", "一元一次方程"), texts(list).subList(0, 2));

        setState(syncClass("L1"), "直播中");
        page(main, HomeLiveFragment.class).mSmartRefreshLayout.autoRefresh(); // pull to refresh
        // Five rows, one fewer than the six of the first test, because only L1 is live now.
        waitRows(list, 5);
        assertFalse(texts(list).contains("暂无正在直播的课程"));
        assertEquals("有理数的加减", name(list, 0));
    }

    /** F21: the next page of live classes keeps the 直播 filter, and its rows are live too; a failed load-more asks for it again. */
    @Test
    public void loadMoreBringsTheNextLivePage() {
        // Nine live lessons of type 直播 are seeded, with days 1 to 9 keeping the date strings
        // valid. Z1 is live but has another type, so the live filter must keep it out.
        for (int i = 1; i <= 9; i++) seed(server.data().syncClasses, lesson("Y" + i, "直播", "直播中", "2025-12-0" + i + " 19:00"));
        seed(server.data().syncClasses, lesson("Z1", "实况", "直播中", "2025-11-30 19:00"));
        MainActivity main = start(MainActivity.class, null);
        RecyclerView list = liveTab(main);
        // The first page holds 10 rows, all of them live.
        waitRows(list, 10);
        // The next load-more fails, so the scroll must ask for the same page again and reach 11
        // rows.
        failLoadMore(list);
        scrollToEnd(list);
        waitRows(list, 11);
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < 11; i++) names.add(name(list, i));
        // 2 live classes from the seed data plus Y1 to Y9 make the 11 names, in that order.
        assertEquals(Arrays.asList("有理数的加减", "古诗词鉴赏公开课", "课Y1", "课Y2", "课Y3", "课Y4", "课Y5", "课Y6", "课Y7", "课Y8", "课Y9"), names);
        assertFalse(names.contains("课Z1"));
        assertEquals("已开播", state(list, 10).trim());
    }
}
