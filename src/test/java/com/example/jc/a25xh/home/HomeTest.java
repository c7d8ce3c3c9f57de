package com.example.jc.a25xh.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.example.jc.a25xh.AppTest;
import com.example.jc.a25xh.MainActivity;
import com.example.jc.a25xh.R;
import com.example.jc.a25xh.widget.DropMenu;

import org.robolectric.annotation.Config;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.Data;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the home-tab tests: a screen tall enough for a page of rows, rows, the drop menu, seeded data. */
@Config(qualifiers = "w400dp-h2400dp")
public abstract class HomeTest extends AppTest {
    /** Adds an item to one of the server's lists for this test only. */
    protected <T> void seed(List<T> list, T item) {
        synchronized (server) {
            list.add(item);
        }
    }

    /** The server's sync class of the id. */
    protected Data.Lesson syncClass(String id) {
        for (Data.Lesson l : server.data().syncClasses) if (l.SyncClassID.equals(id)) return l;
        throw new AssertionError("no sync class " + id);
    }

    /** Sets a sync class's state on the server for this test only. */
    protected void setState(Data.Lesson lesson, String state) {
        synchronized (server) {
            lesson.State = state;
        }
    }

    protected static <F extends Fragment> F page(MainActivity main, Class<F> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    protected static RecyclerView list(Fragment page, int id) {
        return (RecyclerView) page.getView().findViewById(id);
    }

    /** Waits until the list's adapter holds the given number of rows (headers included). */
    protected static void waitRows(final RecyclerView list, final int count) {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getItemCount() == count;
            }
        });
        settle(50);
    }

    /** The view of the row at the adapter position, scrolled into sight. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        settle(20);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " not shown", holder);
        return holder.itemView;
    }

    /** Scrolls the list to its end, which is where load-more starts. */
    @Override
    protected void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle(20);
        try {
            // A list that fits the screen cannot move, so the last scroll step is reported directly.
            Method m = RecyclerView.class.getDeclaredMethod("dispatchOnScrolled", int.class, int.class);
            m.setAccessible(true);
            m.invoke(list, 0, 1);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    protected static Intent next(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) fail("no Activity started");
        return next;
    }

    /** The grid of the main drop menu (0 grade, 1 subject). */
    protected static GridView menu(MainActivity main, int menu) {
        List<GridView> grids = new ArrayList<GridView>();
        collectGrids(main.findViewById(R.id.dropDownMenu), grids);
        return grids.get(menu);
    }

    /** The labels the grid offers. */
    protected static List<String> labels(GridView grid) {
        List<String> out = new ArrayList<String>();
        ListAdapter a = grid.getAdapter();
        for (int i = 0; i < a.getCount(); i++) out.add((String) a.getItem(i));
        return out;
    }

    /** Opens the drop menu's tab and taps the label in its grid. */
    protected static void pick(MainActivity main, int menu, String label) {
        DropMenu drop = main.findViewById(R.id.dropDownMenu);
        drop.tabMenuView.getChildAt(menu).performClick();
        settle(20);
        GridView grid = menu(main, menu);
        int position = labels(grid).indexOf(label);
        if (position < 0) fail(label + " not offered: " + labels(grid));
        grid.performItemClick(grid.getChildAt(position - grid.getFirstVisiblePosition()), position, position);
    }

    private static void collectGrids(View view, List<GridView> out) {
        if (view instanceof GridView && view.getId() == R.id.constellation) out.add((GridView) view);
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) collectGrids(g.getChildAt(i), out);
        }
    }
}
