/*
 * Tests of screens opened with a plain Intent: watch history, free learning, the broadcast list,
 * and a screen that returns a choice. Each test starts the screen directly and waits for its list
 * before reading rows. A tapped row is checked through the Intent it fires, a toast, or the result
 * set for the caller. The history tests log in first, since that screen lists the user's own
 * entries. The last test copies a seeded lesson into 20 lessons with history entries to check that
 * a failed load-more does not skip a page.
 */
package com.example.jc.a25xh.jobs13;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.jc.a25xh.R;
import com.example.jc.a25xh.ui.CourseDetailsActivity;
import com.example.jc.a25xh.ui.FreelearningActivity;
import com.example.jc.a25xh.ui.Mp4PlayerActivity;
import com.example.jc.a25xh.ui.MyChoose;
import com.example.jc.a25xh.ui.Mylist;
import com.example.jc.a25xh.ui.WatchHistoryActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import stubserver.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 8 of issue 13: the screens only an Intent opens (none of them reads an extra). */
public class IntentScreensTest extends Jobs13 {

    @Test
    public void watchHistoryListsNewestFirstAndOpensTheLesson() {
        login(PHONE, PASSWORD);
        WatchHistoryActivity history = start(WatchHistoryActivity.class, new Intent());
        RecyclerView list = history.findViewById(R.id.selected_rv);
        waitRows(list, 2);
        // Newest first: the eighth-grade lesson's entry comes before the seventh-grade one.
        assertEquals("八年级英语语法精讲  被动语态", rowText(list, 0));
        assertEquals("七年级数学同步提高班  整式的运算", rowText(list, 1));
        row(list, 0).performClick();
        // Tapping opens the lesson's details with its own id L6.
        assertEquals("L6", started(history, CourseDetailsActivity.class).getStringExtra("ClassID"));
    }

    @Test
    public void freeLearningListsFreeVideosAndPlaysThem() {
        FreelearningActivity free = start(FreelearningActivity.class, new Intent());
        RecyclerView list = free.findViewById(R.id.MobileMainClasses_tv);
        waitRows(list, 2);
        assertEquals("[勾股定理微讲解, 英语音标入门]", "[" + rowText(list, 0) + ", " + rowText(list, 1) + "]");
        row(list, 1).performClick();
        Intent play = started(free, Mp4PlayerActivity.class);
        assertEquals("http://www.media.example/video/v2.mp4 英语音标入门",
                play.getStringExtra("VideoAddress") + " " + play.getStringExtra("SyncClassName"));
    }

    @Test
    public void broadcastListRefusesUnboughtLessonsAndOpensBoughtOnes() {
        login(PHONE, PASSWORD);
        // The order is recorded before the screen starts, so L5's row is marked as ordered on the
        // first load.
        bought("SyncClass", "L5", "2025-10-20 18:00");
        Mylist live = start(Mylist.class, new Intent());
        RecyclerView list = live.findViewById(R.id.rv_list);
        waitRows(list, 2);
        assertEquals("[有理数的加减, 未订购]", texts(row(list, 0)).toString());
        assertEquals("[古诗词鉴赏公开课, 已订购]", texts(row(list, 1)).toString());

        row(list, 0).performClick();
        assertEquals("课程未订购", ShadowToast.getTextOfLatestToast());
        // An unordered lesson only gets the toast and starts nothing.
        assertNull(shadowOf(live).getNextStartedActivity());
        row(list, 1).performClick();
        final CourseDetailsActivity details = follow(live);
        // The details screen fills its name asynchronously, so the name is polled.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ((TextView) details.findViewById(R.id.className_tv)).getText().toString().equals("古诗词鉴赏公开课");
            }
        });
    }

    @Test
    public void myChooseReturnsTheTappedChoice() {
        MyChoose choose = start(MyChoose.class, new Intent());
        choose.findViewById(R.id.button2).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        // getIntExtra defaults to 0, so reading 2 proves the result carries button2's choice.
        assertEquals(2, shadowOf(choose).getResultIntent().getIntExtra("choose", 0));
    }

    /** A load-more of the history that fails is asked again by the next one: no page is skipped. */
    @Test
    public void watchHistoryLoadMoreAfterAFailureSkipsNoPage() {
        login(PHONE, PASSWORD);
        Gson gson = new Gson();
        for (int i = 1; i <= 20; i++) {
            // The Gson round trip makes a separate copy of the first lesson, so changing its id
            // and name leaves the original untouched.
            Data.Lesson lesson = gson.fromJson(gson.toJson(server.data().syncClasses.get(0)), Data.Lesson.class);
            lesson.SyncClassID = "H" + i;
            lesson.Name = "历史" + i;
            server.data().syncClasses.add(lesson);
            Data.History h = new Data.History();
            h.StudentID = "S1001";
            h.SyncClassID = lesson.SyncClassID;
            // Times rise with i, so 历史20 is newest and heads the list.
            h.Time = "2026-01-" + (10 + i) + " 10:00";
            server.data().history.add(h);
        }
        WatchHistoryActivity history = start(WatchHistoryActivity.class, new Intent());
        RecyclerView list = history.findViewById(R.id.selected_rv);
        waitRows(list, 10);
        // The next load-more fails, and the scroll after it must fetch page two rather than page
        // three.
        failLoadMore(list);
        scrollToEnd(list);
        waitRows(list, 20);
        // Rows 0 to 9 are 历史20 to 历史11, so row 10 is 历史10 only if no page was skipped.
        assertTrue(rowText(list, 10).endsWith("历史10"));
    }
}
