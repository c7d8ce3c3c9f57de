/*
 * Tests of the small class tab's video list: filtering by grade and subject, playing a tapped
 * video, handling a video without an address, and paging with load-more. The pick() helper sets
 * selector 0 (grade) or selector 1 (subject), and each change reloads the list from page one.
 * Every test waits for the unfiltered first page before picking, for the reason stated at the wait
 * in the second test. Playable videos open Mp4PlayerActivity with the address and name as extras.
 */
package com.example.jc.a25xh.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.example.jc.a25xh.Fragment.SmallClassFragment;
import com.example.jc.a25xh.MainActivity;
import com.example.jc.a25xh.R;
import com.example.jc.a25xh.ui.Mp4PlayerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stubserver.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 5: the small class tab. */
public class SmallClassTest extends HomeTest {

    private static RecyclerView smallClass(MainActivity main) {
        // The tab button is clicked first so that SmallClassFragment is the page shown when its
        // list is read.
        main.findViewById(R.id.tab_imag_Small_rb).performClick();
        return list(page(main, SmallClassFragment.class), R.id.MobileMainClasses_tv);
    }

    @Test
    public void videosFilteredByGradeAndSubjectPlay() {
        MainActivity main = start(MainActivity.class, null);
        RecyclerView list = smallClass(main);
        waitRows(list, 3);
        assertTrue(texts(list).containsAll(Arrays.asList("一分钟学会合并同类项", "过去进行时速记", "议论文开头三法")));

        // The filters combine: three videos become 1 for grade 8, 0 once math is added, and 1
        // again when the subject changes to English while the grade choice is kept.
        pick(main, 0, "八年级");
        waitRows(list, 1);
        pick(main, 1, "数学");
        waitRows(list, 0);
        pick(main, 1, "英语");
        waitRows(list, 1);
        // The one remaining video is w2, so its address and name must be the extras.
        row(list, 0).performClick();
        Intent intent = next(main);
        assertEquals(Mp4PlayerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://www.media.example/short/w2.mp4", intent.getStringExtra("VideoAddress"));
        assertEquals("过去进行时速记", intent.getStringExtra("SyncClassName"));
    }

    @Test
    public void aVideoWithoutAddressSaysSo() {
        MainActivity main = start(MainActivity.class, null);
        RecyclerView list = smallClass(main);
        waitRows(list, 3); // the first page comes before the filter, or its late reply would replace the filtered rows
        pick(main, 0, "九年级");
        waitRows(list, 1);
        row(list, 0).performClick();
        assertEquals("没有视频地址", ShadowToast.getTextOfLatestToast());
        // A missing address gives the toast and starts no activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void loadMoreAppendsPagesAndAFilterStartsAgainAtPageOne() {
        // Eight seventh-grade math videos are seeded on top of the three default ones, making 11.
        for (int i = 1; i <= 8; i++) {
            Data.ShortVideo v = new Data.ShortVideo();
            v.shortvideoid = "WX" + i;
            v.teacherid = "T1";
            v.name = "微课" + i;
            v.majortype = "数学";
            v.grade = "七年级";
            v.videoaddress = "http://www.media.example/short/wx.mp4";
            seed(server.data().shortVideos, v);
        }
        MainActivity main = start(MainActivity.class, null);
        RecyclerView list = smallClass(main);
        // The first page holds 10, and scrolling fetches the 11th. Seeds are appended after the
        // defaults, so the last one, 微课8, lands at row 10.
        waitRows(list, 10);
        scrollToEnd(list);
        waitRows(list, 11);
        assertTrue(texts(row(list, 10)).contains("微课8"));

        pick(main, 0, "七年级");
        // Nine seventh-grade videos are the 8 seeded plus one default, and the list starts again
        // at page one rather than appending.
        waitRows(list, 9);
        scrollToEnd(list); // page 2 of the filtered list is empty
        // Nine rows is less than a page, so the load-more gets nothing. The pause gives that reply
        // time to arrive before the count is checked again.
        settle(300);
        assertEquals(9, list.getAdapter().getItemCount());
    }
}
