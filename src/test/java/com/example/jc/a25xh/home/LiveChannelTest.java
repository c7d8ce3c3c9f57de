/*
 * Covers the live-channel tab that live_will_see_rb opens in MainActivity. The tests check its
 * list of 实况 classes, that a row opens DetailsLiveActivity, and searching through the fragment's
 * SearchView. They also check paging with load-more and that the loading dialog is gone after a
 * failed search. Rows, paging and started intents go through the HomeTest helpers.
 */
package com.example.jc.a25xh.home;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;

import com.example.jc.a25xh.Fragment.LiveChannelFragment;
import com.example.jc.a25xh.MainActivity;
import com.example.jc.a25xh.R;
import com.example.jc.a25xh.ui.DetailsLiveActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 3: the live channels tab. */
public class LiveChannelTest extends HomeTest {

    @Test
    public void listSearchAndOpenAChannel() {
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.live_will_see_rb).performClick();
        // Choosing the tab switches the title bar to 实况频道.
        assertTrue(texts(main.findViewById(R.id.titleBar)).contains("实况频道"));
        LiveChannelFragment channels = page(main, LiveChannelFragment.class);
        RecyclerView list = list(channels, R.id.live_rv);
        waitRows(list, 1);
        assertTrue(texts(list).contains("九年级语文名篇实况课"));

        // A channel row opens DetailsLiveActivity with its class under ClassID.
        row(list, 0).performClick();
        Intent intent = next(main);
        assertEquals(DetailsLiveActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("C3", intent.getStringExtra("ClassID"));

        SearchView search = channels.getSearchView();
        // setQuery with submit true runs the search at once; 数学 matches no channel and leaves zero
        // rows.
        search.setQuery("数学", true);
        waitRows(list, 0);
        search.setQuery("陈老师", true); // the teacher's name finds the channel
        waitRows(list, 1);
        assertTrue(texts(list).contains("九年级语文名篇实况课"));
    }

    /** F24: scrolling to the end brings the next page; after a search it does not, until pull-to-refresh shows the whole list. */
    @Test
    public void loadMoreAppendsTheNextPage() {
        // Ten more 实况 classes make eleven with the seeded one, one more than the first page of
        // ten.
        for (int i = 1; i <= 10; i++) seed(server.data().syncClasses, lesson("V" + i, "实况", "未直播", "2031-02-" + (10 + i) + " 19:00"));
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.live_will_see_rb).performClick();
        LiveChannelFragment channels = page(main, LiveChannelFragment.class);
        RecyclerView list = list(channels, R.id.live_rv);
        waitRows(list, 10);

        // While a search result is shown, reaching the end must load nothing: the single match
        // stays the only row.
        channels.getSearchView().setQuery("陈老师", true);
        waitRows(list, 1);
        scrollToEnd(list);
        settle(200);
        assertEquals(1, list.getAdapter().getItemCount());

        ((SmartRefreshLayout) channels.getView().findViewById(R.id.SmartRefreshLayout)).autoRefresh();
        // Pull-to-refresh drops the search and shows the first page of ten; load-more then adds
        // the eleventh row, 课V10.
        waitRows(list, 10);
        scrollToEnd(list);
        waitRows(list, 11);
        assertTrue(texts(row(list, 10)).contains("课V10"));
    }

    /** F10: a search that fails lets its loading dialog go. */
    @Test
    public void aFailedSearchClosesItsLoadingDialog() {
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.live_will_see_rb).performClick();
        LiveChannelFragment channels = page(main, LiveChannelFragment.class);
        waitRows(list(channels, R.id.live_rv), 1);
        // The first load's requests finish before the server goes down, so only the search meets
        // the failure.
        waitRequests();

        server.down = true;
        channels.getSearchView().setQuery("陈老师", true);
        waitRequests();
        // mWeiboDialog is read from the fragment by reflection and must no longer be showing after
        // the failed search.
        assertFalse(((Dialog) ReflectionHelpers.getField(channels, "mWeiboDialog")).isShowing());
    }
}
