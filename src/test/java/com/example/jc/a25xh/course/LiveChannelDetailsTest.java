/*
 * Tests the live channel details screen for channels C3 and C1: picture or video header,
 * description, price, ordering with coins, what each lesson row does once bought, badge colours,
 * failed requests and the video frame grab. openChannel waits for two lesson rows and then,
 * separately, for the order button to show. orderAndWaitLessonsOpen clicks order, confirms the
 * dialog and waits until row 0 is marked usable before laying out the rows again. badge is
 * package-private and CoursePackageTest uses it too.
 */
package com.example.jc.a25xh.course;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.jc.a25xh.R;
import com.example.jc.a25xh.entity.CourseCatalogueData;
import com.example.jc.a25xh.ui.DetailsLiveActivity;
import com.example.jc.a25xh.ui.Mp4PlayerActivity;
import com.example.jc.a25xh.ui.PayCheckActivity;
import com.example.jc.a25xh.yunxin.entertainment.activity.AudienceActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.HashMap;
import java.util.concurrent.Callable;

import stubserver.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** Job 3: a live channel's details (DetailsLiveActivity). */
public class LiveChannelDetailsTest extends CourseTestBase {

    private static DetailsLiveActivity openChannel(String classId) {
        DetailsLiveActivity a = start(DetailsLiveActivity.class, extra(DetailsLiveActivity.class, "ClassID", classId));
        waitRows((RecyclerView) a.findViewById(R.id.myRecyclerView), 2);
        // The order button's visibility is waited for on its own, apart from the rows.
        waitShown(a, R.id.orderNow_rl);
        return a;
    }

    private static RecyclerView orderAndWaitLessonsOpen(DetailsLiveActivity a) {
        a.findViewById(R.id.orderNow_rl).performClick();
        confirm();
        final RecyclerView list = a.findViewById(R.id.myRecyclerView);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Row 0's getIsUse() turning 1 marks that the order took effect and the lessons
                // were reloaded.
                return ((CourseCatalogueData) ((BaseQuickAdapter) list.getAdapter()).getData().get(0)).getIsUse() == 1;
            }
        });
        waitRows(list, 2);
        return list;
    }

    @Test
    public void channelWithPictureDescriptionAndLessons() {
        // Twenty coins match the ¥ 20 price, so the balance ends at 0 after the order.
        addCoins(PHONE, 20);
        login(PHONE, PASSWORD);
        DetailsLiveActivity a = openChannel("C3");
        // For C3 the image header shows and the video player header is gone; the C1 test, with a
        // VideoURL set, checks the reverse.
        assertEquals(View.VISIBLE, a.findViewById(R.id.head_iv).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.MyHeardJZVideoPlayerStandard).getVisibility());
        assertEquals("课堂实况录制，名篇逐段精读。", text(a, R.id.rich_tv).trim());
        shows(a, "¥ 20", "《背影》精读", "《岳阳楼记》精读");
        assertEquals("九年级语文名篇实况课", text(a, R.id.courseName_tv));
        assertEquals("陈老师", text(a, R.id.information_tv)); // a teacher of no organisation stands in its place

        RecyclerView list = orderAndWaitLessonsOpen(a);
        assertEquals("已订购", text(a, R.id.order_tv));
        assertEquals(0, server.account(PHONE).KebiCount);
        assertEquals(8, shadowOf(a).getResultCode());
        // Once bought, row 0 shows a toast that no replay exists, and row 1 one that the live has
        // not started.
        list.getChildAt(0).performClick();
        assertEquals("当前地址没有直播回看， 请稍后再试", ShadowToast.getTextOfLatestToast());
        list.getChildAt(1).performClick();
        assertEquals("还未开始实况直播", ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.tile_right).performClick();
        assertEquals("失败没有可分享的应用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void channelWithVideoJoinsTheClickedLiveLesson() {
        // Setting C1's VideoURL in the server's data before the screen opens makes its header a
        // video player.
        for (Data.Course c : server.data().classes) if (c.ClassID.equals("C1")) c.VideoURL = "http://www.media.example/video/c1.mp4";
        addCoins(PHONE, 30);
        login(PHONE, PASSWORD);
        DetailsLiveActivity a = openChannel("C1");
        assertEquals(View.VISIBLE, a.findViewById(R.id.MyHeardJZVideoPlayerStandard).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.head_iv).getVisibility());

        RecyclerView list = orderAndWaitLessonsOpen(a);
        // Row 1 is live (row 0 is an ended lesson): the room joined is row 1's.
        list.getChildAt(1).performClick();
        assertEquals("live-l1", started(a, AudienceActivity.class).getStringExtra("liveName"));
        list.getChildAt(0).performClick();
        assertEquals("http://www.media.example/video/l3.mp4", started(a, Mp4PlayerActivity.class).getStringExtra("VideoAddress"));
    }

    /** Each lesson's type badge keeps its own colour: 复习 (row 0) and 新课 (row 1). */
    @Test
    public void lessonBadgesKeepTheirOwnColours() {
        RecyclerView list = openChannel("C1").findViewById(R.id.myRecyclerView);
        assertEquals(Color.parseColor("#ff008e"), badge(list.getChildAt(0)));
        assertEquals(Color.parseColor("#ff5c00"), badge(list.getChildAt(1)));
    }

    static int badge(View row) {
        // The colour is the default colour of the GradientDrawable behind LinearLayout21; a
        // background of another type would throw ClassCastException here.
        return ((GradientDrawable) row.findViewById(R.id.LinearLayout21).getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void ordersNeedCoins() {
        login(PHONE, PASSWORD);
        DetailsLiveActivity a = openChannel("C3");
        // A lesson of a channel not bought offers the order; the server refuses it without coins.
        ((RecyclerView) a.findViewById(R.id.myRecyclerView)).getChildAt(0).performClick();
        // dialogMessage reads the latest AlertDialog, which quotes the 20 price; confirming sends
        // the order, and the refusal arrives as a toast.
        assertEquals("该套课程需要20元", dialogMessage());
        confirm();
        waitToast("课币不足，请先充值");
        a.findViewById(R.id.orderNow_rl).performClick();
        // The order button, by contrast, opens the pay screen with kebi 20 in its intent.
        assertEquals(20, started(a, PayCheckActivity.class).getIntExtra("kebi", 0));
    }

    /** Without the channel's details (their request failed), share and a lesson's order do nothing. */
    @Test
    public void shareAndOrderWaitForTheDetails() {
        login(PHONE, PASSWORD);
        // down is set before the screen starts, so its first requests fail, and share is clicked
        // while nothing has loaded.
        server.down = true;
        DetailsLiveActivity a = start(DetailsLiveActivity.class, extra(DetailsLiveActivity.class, "ClassID", "C3"));
        a.findViewById(R.id.tile_right).performClick();
        final SmartRefreshLayout layout = a.findViewById(R.id.SmartRefreshLayout);
        settle(0); // the first refresh starts
        // The details and the first page both fail; let their failures land.
        waitRequests();

        // A pull brings the lessons; the channel's price is still unknown.
        server.down = false;
        // autoRefresh triggers the pull from code once the server is back up.
        layout.autoRefresh();
        RecyclerView list = a.findViewById(R.id.myRecyclerView);
        waitRows(list, 2);
        // The latest dialog is kept before the click, and assertSame proves that the click opened
        // no new dialog.
        Dialog shown = ShadowDialog.getLatestDialog();
        list.getChildAt(0).performClick();
        assertSame(shown, ShadowDialog.getLatestDialog());
    }

    /** A video address the frame grab cannot read gives no frame rather than an exception. */
    @Test
    public void unreadableVideoGivesNoFrame() {
        String url = "http://www.media.example/video/broken.mp4";
        // The MediaMetadataRetriever shadow is told to throw for this URL with an empty header
        // map, and getNetVideoBitmap must return null instead of letting the exception through.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(url, new HashMap<String, String>()),
                new RuntimeException("setDataSource failed: status = 0x80000000"));
        assertNull(DetailsLiveActivity.getNetVideoBitmap(url));
    }
}
