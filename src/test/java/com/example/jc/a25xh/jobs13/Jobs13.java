package com.example.jc.a25xh.jobs13;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.jc.a25xh.AppTest;
import com.example.jc.a25xh.MainActivity;
import com.example.jc.a25xh.R;
import com.example.jc.a25xh.widget.DropMenu;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;


import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the tests of issue 13 share: the drawer, lists, drop menus. */
abstract class Jobs13 extends AppTest {
    /** MainActivity with its drawer open, as the user slides it out (no animation runs here). */
    static MainActivity openDrawer() {
        MainActivity main = start(MainActivity.class, null);
        ((DrawerLayout) main.findViewById(R.id.drawer)).openDrawer(Gravity.LEFT, false);
        return main;
    }

    /** Runs what is due in the next moments, such as the layout of a list that got new rows. */
    static void frames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Waits until the list holds exactly n rows. */
    static void waitRows(final RecyclerView list, final int n) {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getItemCount() == n;
            }
        });
        frames();
    }

    /** Pulls the list down to refresh it, and waits until the reply has replaced its rows. */
    static void pullToRefresh(SmartRefreshLayout layout, RecyclerView list) {
        final BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        final List<?> rows = adapter.getData();
        layout.autoRefresh();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return adapter.getData() != rows;
            }
        });
        frames();
    }

    /** Scrolls the list to its end, where the refresh layout asks for more. */
    @Override
    protected void scrollToEnd(RecyclerView list) {
        frames();
        list.scrollBy(0, 1000000);
    }

    /** The row at the given position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        frames();
        list.scrollToPosition(position);
        frames();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first text of the row at the given position. */
    static String rowText(RecyclerView list, int position) {
        return texts(row(list, position)).get(0);
    }

    /** The Intent of the Activity the given one started last, checked to go to the given class. */
    static Intent started(android.app.Activity from, Class<?> to) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(to.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Opens the drop menu's tab and taps the entry with the given label. */
    static void pick(DropMenu menu, int tab, String label) {
        menu.tabMenuView.getChildAt(tab).performClick();
        GridView grid = grid(menu, tab);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (label.equals(grid.getAdapter().getItem(i))) {
                grid.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no " + label);
    }

    /** The grid of the drop menu's tab. */
    static GridView grid(DropMenu menu, int tab) {
        List<GridView> grids = new ArrayList<GridView>();
        collect(menu, grids);
        return grids.get(tab);
    }

    private static void collect(View v, List<GridView> out) {
        if (v instanceof GridView) out.add((GridView) v);
        else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
