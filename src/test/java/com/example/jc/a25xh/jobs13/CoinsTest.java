/*
 * Tests of the coin screens opened from MainActivity's side drawer, run against the inherited stub
 * server: topping up through PayCheckActivity and its receipt, the balance shown in the drawer,
 * paged consumption records, the rebate page, and the points pages. openDrawer() opens the drawer
 * and follow() takes the activity started by the last click. Server data such as the balance or
 * records is changed before the screen opens, so the first request sees it. Server effects are
 * checked by comparing list sizes before and after an action.
 */
package com.example.jc.a25xh.jobs13;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.example.jc.a25xh.MainActivity;
import com.example.jc.a25xh.R;
import com.example.jc.a25xh.ui.ClasssCAcivity;
import com.example.jc.a25xh.ui.CourseCatalogueActivity;
import com.example.jc.a25xh.ui.IntegralActivity;
import com.example.jc.a25xh.ui.IntegralExplanationActivity;
import com.example.jc.a25xh.ui.PayCheckActivity;
import com.example.jc.a25xh.ui.RechargeRebateActivity;
import com.example.jc.a25xh.ui.SuccessfulTradeActicity;
import com.example.jc.a25xh.utils.SPUtils;
import com.example.jc.a25xh.yunxin.im.config.AuthPreferences;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1-5 of issue 13: top-up and receipt, coin balance, consumption records, share for rebate, points. */
public class CoinsTest extends Jobs13 {

    @Test
    public void topUpFromTheDrawerLeavesAnUnpaidOrderAndTheReceiptShowsIt() {
        login(PHONE, PASSWORD);
        MainActivity main = openDrawer();
        main.findViewById(R.id.side_class_c_pay_rl).performClick();
        PayCheckActivity pay = follow(main);
        // The pay screen opens with the user's name, a balance of 0元 and a default amount of 100.
        assertTrue(texts(pay.getWindow().getDecorView()).containsAll(Arrays.asList("张明", "0元", "100")));
        pay.findViewById(R.id.add_btn).performClick();
        pay.findViewById(R.id.add_btn).performClick();
        pay.findViewById(R.id.minus_btn).performClick();
        // Each step is 100: 100 goes to 200, then 300, then back to 200.
        assertEquals("200", ((EditText) pay.findViewById(R.id.editText)).getText().toString());
        List<Data.PayOrder> orders = server.data().payOrders;
        // The size is taken first, so seeded orders do not matter and the new order sits at index
        // before.
        int before = orders.size();
        pay.findViewById(R.id.pay_true).performClick();
        // The stored top-up amount appears once the request is done, so the order list is read
        // only after it.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return SPUtils.getString("Rechargekebi", "").equals("200");
            }
        });
        assertEquals(before + 1, orders.size());
        Data.PayOrder order = orders.get(before);
        assertEquals("200 S1001 NOTPAY", order.price + " " + order.userid + " " + order.state);
        // The order is left NOTPAY, so the server balance stays 0.
        assertEquals(0, server.account(PHONE).KebiCount);

        // The receipt gets an empty Intent, yet both amounts show 200元, the top-up just saved.
        SuccessfulTradeActicity receipt = start(SuccessfulTradeActicity.class, new Intent());
        assertEquals("张明", ((TextView) receipt.findViewById(R.id.name_tv)).getText().toString());
        assertEquals("200元", ((TextView) receipt.findViewById(R.id.recharge_tv)).getText().toString());
        assertEquals("200元", ((TextView) receipt.findViewById(R.id.current_tv)).getText().toString());
        receipt.findViewById(R.id.finish_btn).performClick();
        assertTrue(receipt.isFinishing());
    }

    @Test
    public void shortfallIsTheAmountTheStepsKeepTheirBoundsAndZeroIsRefused() {
        login(PHONE, PASSWORD);
        Intent intent = new Intent().putExtra("ClassID", "C1");
        // C1's order button is enabled only after the course loads, hence the wait before
        // clicking.
        final CourseCatalogueActivity course = start(CourseCatalogueActivity.class, intent);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return course.findViewById(R.id.orderNow_rl).isEnabled();
            }
        });
        course.findViewById(R.id.orderNow_rl).performClick();
        PayCheckActivity pay = follow(course);
        EditText amount = pay.findViewById(R.id.editText);
        // The amount starts at the course's shortfall. Minus cannot go below it, and at 99999 plus
        // changes nothing.
        assertEquals("30", amount.getText().toString());
        pay.findViewById(R.id.minus_btn).performClick();
        assertEquals("30", amount.getText().toString());
        amount.setText("99999");
        pay.findViewById(R.id.add_btn).performClick();
        assertEquals("99999", amount.getText().toString());

        amount.setText("");
        // Clearing the field puts 0 back into it straight away.
        assertEquals("0", amount.getText().toString());
        int before = server.data().payOrders.size();
        pay.findViewById(R.id.pay_true).performClick();
        // The pause would let a wrongly sent request reach the server, so an unchanged order count
        // proves none was made.
        settle(500);
        assertEquals("充值金额必须大于0元", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.data().payOrders.size());
    }

    @Test
    public void openingTheDrawerFetchesTheCoinBalance() {
        login(PHONE, PASSWORD);
        // Added before the drawer opens: 50 on the default balance of 0 gives the 50 expected
        // below.
        server.account(PHONE).KebiCount += 50;
        final MainActivity main = openDrawer();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ((TextView) main.findViewById(R.id.classCurrency_tv)).getText().toString().equals("课币: 50");
            }
        });
        // The fetched balance is also kept in AuthPreferences.
        assertEquals(50, AuthPreferences.getKeBi());
    }

    @Test
    public void recordsPageOnAndPullToRefreshShowsTheFirstPageAgain() {
        login(PHONE, PASSWORD);
        for (int i = 1; i <= 12; i++) {
            Data.UseRecord r = new Data.UseRecord();
            r.StudentID = "S1001";
            r.Description = "记录" + i;
            r.FeeChange = "-" + i;
            // 10 + i keeps the day two digits for i from 1 to 12, so the times sort as text too.
            r.Time = "2026-01-" + (10 + i) + " 10:00";
            server.data().useRecords.add(r);
        }
        MainActivity main = openDrawer();
        main.findViewById(R.id.side_class_c_history_rl).performClick();
        ClasssCAcivity records = follow(main);
        RecyclerView list = records.findViewById(R.id.classTest_rv);
        waitRows(list, 10);
        // The first page holds 10 rows with the newest record, 记录12, on top.
        assertEquals("记录12", rowText(list, 0));
        scrollToEnd(list);
        waitRows(list, 13);

        pullToRefresh((SmartRefreshLayout) records.findViewById(R.id.SmartRefreshLayout), list);
        // The refresh drops the loaded second page: back to 10 rows with the newest first.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("记录12", rowText(list, 0));
    }

    @Test
    public void noRecordsShowsTheEmptyView() {
        // This account has no records, so the empty layout must replace the list.
        login("13800000000", "guest1234");
        final ClasssCAcivity records = start(ClasssCAcivity.class, new Intent());
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The empty-view image is looked up until it exists, because it appears only once
                // the empty reply has arrived.
                return records.findViewById(R.id.progress_activity_empty_iv) != null;
            }
        });
        assertTrue(records.findViewById(R.id.progress_activity_empty_iv).isShown());
        assertFalse(records.findViewById(R.id.classTest_rv).isShown());
    }

    @Test
    public void rebateShowsInvitedFriendsAndTotalShareReportsNoAppAndWithdrawalIsANotice() {
        login(PHONE, PASSWORD);
        MainActivity main = openDrawer();
        main.findViewById(R.id.side_recharge_rebate_rl).performClick();
        RechargeRebateActivity rebate = follow(main);
        final RecyclerView friends = rebate.findViewById(R.id.RecyclerView);
        waitRows(friends, 1);
        // One invited friend and a rebate of 0.00 are shown.
        assertEquals("[游客8800]", texts(friends).toString());
        assertEquals("0.00", ((TextView) rebate.findViewById(R.id.money_tv)).getText().toString());

        rebate.findViewById(R.id.share_btn).performClick();
        // Nothing installed can take the share, so only the failure toast appears.
        assertEquals("失败没有可分享的应用", ShadowToast.getTextOfLatestToast());
        rebate.findViewById(R.id.withdrawals_btn).performClick();
        assertEquals("亲,提现功能还未开放，但这钱已是您囊中之物",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void pointsOpenTheRulesPage() {
        login(PHONE, PASSWORD);
        MainActivity main = openDrawer();
        main.findViewById(R.id.side_class_c_integral_rl).performClick();
        IntegralActivity points = follow(main);
        assertTrue(texts(points.getWindow().getDecorView()).contains("我的积分"));
        points.findViewById(R.id.Submit_btn).performClick();
        // The rules button opens a page whose WebView loads the explanation URL.
        IntegralExplanationActivity rules = follow(points);
        assertEquals("http://www.edu-portal.example/Site/QA/integralExplanation.html",
                shadowOf((WebView) rules.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
