/*
 * Exercises the course package screen opened with ClassID C1: its three lessons, ordering with
 * coins, opening lessons once bought, refreshing, and sharing. openPackage starts the screen and
 * waits for three laid-out rows; every test but the last starts from it. Each test first sets the
 * server's state (coins, a bought record, lesson states, down) and then acts on the screen. The
 * checks then read the server's account balance, the screen's result code, the toasts and the
 * activities it started.
 */
package com.example.jc.a25xh.course;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.jc.a25xh.R;
import com.example.jc.a25xh.entity.CourseCatalogueData;
import com.example.jc.a25xh.ui.CourseCatalogueActivity;
import com.example.jc.a25xh.ui.CourseDetailsActivity;
import com.example.jc.a25xh.ui.Mp4PlayerActivity;
import com.example.jc.a25xh.ui.PayCheckActivity;
import com.example.jc.a25xh.widget.CustomProgressBar;
import com.example.jc.a25xh.yunxin.entertainment.activity.AudienceActivity;
import com.example.jc.a25xh.yunxin.im.activity.LoginActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.Callable;

import stubserver.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: a course package (CourseCatalogueActivity). */
public class CoursePackageTest extends CourseTestBase {

    private static CourseCatalogueActivity openPackage() {
        // extra builds an explicit intent carrying ClassID C1 as a string extra.
        CourseCatalogueActivity a = start(CourseCatalogueActivity.class, extra(CourseCatalogueActivity.class, "ClassID", "C1"));
        waitRows((RecyclerView) a.findViewById(R.id.myRecyclerView), 3);
        return a;
    }

    @Test
    public void orderPackageThenOpenItsLessons() {
        // Thirty coins exactly match the ¥ 30 price, so the balance ends at 0 once the order goes
        // through.
        addCoins(PHONE, 30);
        login(PHONE, PASSWORD);
        CourseCatalogueActivity a = openPackage();
        shows(a, "七年级数学同步提高班", "阳光培训学校", "¥ 30", "0人已订购", "整式的运算", "有理数的加减", "一元一次方程", "立即订购");
        CustomProgressBar bar = a.findViewById(R.id.mProgressBar);
        // The progress bar's private fields are read by reflection: the maximum is 3, one per
        // lesson, and the current value is 1.
        assertEquals(3, (int) ReflectionHelpers.getField(bar, "maxProgress"));
        assertEquals(1, (int) ReflectionHelpers.getField(bar, "curProgress"));

        a.findViewById(R.id.orderNow_rl).performClick();
        confirm();
        final RecyclerView list = a.findViewById(R.id.myRecyclerView);
        // Row 1's getIsUse() turning 1 is what marks the reloaded lessons as bought.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ((CourseCatalogueData) ((BaseQuickAdapter) list.getAdapter()).getData().get(1)).getIsUse() == 1;
            }
        });
        assertEquals("已订购", text(a, R.id.order_tv));
        assertEquals("订购成功", ShadowToast.getTextOfLatestToast());
        // All 30 coins are spent, and the screen sets result code 8 for the screen that opened it.
        assertEquals(0, server.account(PHONE).KebiCount);
        assertEquals(8, shadowOf(a).getResultCode());

        // The lessons are open now: the live one joins its room, the ended one plays its replay.
        waitRows(list, 3);
        // started waits for the next started activity and checks its class before the extra is
        // read.
        list.getChildAt(1).findViewById(R.id.viewing_iv).performClick();
        assertEquals("live-l1", started(a, AudienceActivity.class).getStringExtra("liveName"));
        list.getChildAt(0).findViewById(R.id.viewing_iv).performClick();
        assertEquals("http://www.media.example/video/l3.mp4", started(a, Mp4PlayerActivity.class).getStringExtra("VideoAddress"));

        // Clicking row 2 itself, not its icon, opens that lesson's details for a result with
        // request code 200, passing the lesson's ClassID and the package's ID as syClassID.
        list.getChildAt(2).performClick();
        ShadowActivity.IntentForResult lesson = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(200, lesson.requestCode);
        assertEquals(CourseDetailsActivity.class.getName(), lesson.intent.getComponent().getClassName());
        assertEquals("L2", lesson.intent.getStringExtra("ClassID"));
        assertEquals("C1", lesson.intent.getStringExtra("syClassID"));

        // No app here handles the share intent, so the screen shows its failure toast.
        a.findViewById(R.id.tile_right).performClick();
        assertEquals("失败没有可分享的应用", ShadowToast.getTextOfLatestToast());
    }

    /** Lessons that are no longer live or replayable, once refreshed, open neither from their icon. */
    @Test
    public void refreshedLessonsKeepNoTapOfTheirOldState() {
        // The package is recorded as bought before login, so its lessons count as open when the
        // screen first loads.
        bought("Class", "C1", "2025-10-01 10:00");
        login(PHONE, PASSWORD);
        final CourseCatalogueActivity a = openPackage();
        final RecyclerView list = a.findViewById(R.id.myRecyclerView);
        // badge reads the colour of each row's type badge: one colour for row 0's 复习 and another
        // for row 1's 新课.
        assertEquals(Color.parseColor("#ff008e"), LiveChannelDetailsTest.badge(list.getChildAt(0))); // 复习
        assertEquals(Color.parseColor("#ff5c00"), LiveChannelDetailsTest.badge(list.getChildAt(1))); // 新课

        // The lesson states are changed while holding the server's lock, and every lesson of C1
        // becomes 未直播.
        synchronized (server) {
            for (Data.Lesson l : server.data().syncClasses) if (l.ClassID.equals("C1")) l.State = "未直播";
        }
        ((SmartRefreshLayout) a.findViewById(R.id.SmartRefreshLayout)).autoRefresh();
        // The wait ends only when every row reads 未直播, proving the refresh replaced the old rows.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                for (Object row : ((BaseQuickAdapter) list.getAdapter()).getData()) {
                    if (!((CourseCatalogueData) row).getState().equals("未直播")) return false;
                }
                return true;
            }
        });
        waitRows(list, 3);
        // All three icons are clicked and waitRequests lets any resulting request finish; none of
        // the clicks may start an activity.
        for (int i = 0; i < 3; i++) list.getChildAt(i).findViewById(R.id.viewing_iv).performClick();
        waitRequests();
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void orderNeedsLoginThenEnoughCoins() {
        // Without login, ordering opens the login screen for a result with request code 10.
        CourseCatalogueActivity a = openPackage();
        a.findViewById(R.id.orderNow_rl).performClick();
        ShadowActivity.IntentForResult toLogin = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), toLogin.intent.getComponent().getClassName());
        assertEquals(10, toLogin.requestCode);

        // Ten coins fall short of the 30 price, so the order opens the pay screen with code 8 and
        // prefills the missing 20, while the balance stays at 10.
        addCoins(PHONE, 10);
        login(PHONE, PASSWORD);
        a.findViewById(R.id.orderNow_rl).performClick();
        ShadowActivity.IntentForResult toPay = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(8, toPay.requestCode);
        PayCheckActivity pay = start(PayCheckActivity.class, toPay.intent);
        assertEquals("20", ((EditText) pay.findViewById(R.id.editText)).getText().toString());
        assertEquals(10, server.account(PHONE).KebiCount);

        ((RecyclerView) a.findViewById(R.id.myRecyclerView)).getChildAt(1).findViewById(R.id.viewing_iv).performClick();
        // With the package still unbought, a lesson icon only shows a toast.
        assertEquals("请先购买该套课程", ShadowToast.getTextOfLatestToast());
    }

    /** Share before the package details arrive (here: the request fails) does nothing (F15). */
    @Test
    public void shareBeforeTheDetailsDoesNothing() {
        // With down set before start, the details request fails; settle(0) runs the share click's
        // queued work, and no toast may have appeared.
        server.down = true;
        CourseCatalogueActivity a = start(CourseCatalogueActivity.class, extra(CourseCatalogueActivity.class, "ClassID", "C1"));
        a.findViewById(R.id.tile_right).performClick();
        settle(0);
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
