package com.example.jc.a25xh.teachers;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.example.jc.a25xh.R;
import com.example.jc.a25xh.ui.GlobalSearchActivity;
import com.example.jc.a25xh.ui.TeacherDetailsActivity;
import com.example.jc.a25xh.ui.TeacherTeamActivity;
import com.example.jc.a25xh.widget.DropMenu;
import com.example.jc.a25xh.yunxin.im.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The teacher team: filters, paging, follows. */
public class TeacherTeamTest extends TeachersAppTest {
    private TeacherTeamActivity team;
    private RecyclerView list;

    private void open(int rows) {
        team = start(TeacherTeamActivity.class, null);
        list = team.findViewById(R.id.classTest_rv);
        waitForRows(list, rows);
    }

    private List<String> names() {
        List<String> out = new ArrayList<String>();
        for (List<String> row : rows(list)) out.add(row.get(0));
        return out;
    }

    /** Opens the menu tab (0 grade, 1 subject) and picks the label, as a user taps it. */
    private GridView pick(int tab, String label) {
        DropMenu menu = team.findViewById(R.id.dropDownMenu);
        menu.tabMenuView.getChildAt(tab).performClick();
        GridView grid = grids(menu).get(tab);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (label.equals(grid.getAdapter().getItem(i))) {
                grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
                return grid;
            }
        }
        throw new AssertionError(label + " not offered");
    }

    private static List<GridView> grids(View view) {
        List<GridView> out = new ArrayList<GridView>();
        if (view instanceof GridView) out.add((GridView) view);
        else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(grids(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** Runs the filter request's start, which hides the list behind the loading view, and waits for the reply to show it. */
    private void waitForFilteredRows() {
        settle(0);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.isShown();
            }
        });
    }

    private TextView attention(String name) {
        return rowWith(list, name).findViewById(R.id.attention_tv);
    }

    private void waitForLabel(final String name, final String label) {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return attention(name).getText().toString().equals(label);
            }
        });
    }

    /** Filter by grade and subject, follow and unfollow, open a teacher, open search. */
    @Test
    public void filterFollowAndOpenTeacher() {
        login(PHONE, PASSWORD);
        open(3);
        assertEquals(Arrays.asList("王老师", "数学", "已关注", "详情"), rows(list).get(0));
        pick(0, "八年级");
        waitForRows(list, 1);
        pick(1, "英语");
        waitForFilteredRows();
        // The row takes the place of the followed 王老师's, and shows its own state.
        assertEquals(Arrays.asList(Arrays.asList("李老师", "英语", "关注", "详情")), rows(list));

        attention("李老师").performClick();
        waitForLabel("李老师", "已关注");
        assertTrue(follows("S1001", "T2"));
        attention("李老师").performClick();
        waitForLabel("李老师", "关注");
        assertFalse(follows("S1001", "T2"));

        tapRow(list, "李老师");
        assertEquals("T2", next(team, TeacherDetailsActivity.class).getStringExtra("TeacherID"));
        team.findViewById(R.id.tile_right).performClick();
        next(team, GlobalSearchActivity.class);
    }

    /** Load-more asks the page after the first ten with the same page size: no row skipped. */
    @Test
    public void loadMoreContinuesAfterFirstPage() {
        seedTeachers("X", "名师", 11);
        open(10);
        scrollToEnd(list);
        waitForRows(list, 14);
        assertEquals(Arrays.asList("X老师7", "X老师8", "X老师9", "X老师10"), names().subList(10, 14));
    }

    /** Each grade narrows the subjects offered (七年级 four, 八年级/九年级 six, 高中 all) and reloads the list. */
    @Test
    public void gradeNarrowsSubjects() {
        open(3);
        GridView subjects = grids(team.findViewById(R.id.dropDownMenu)).get(1);
        pick(0, "七年级");
        waitForRows(list, 1);
        assertEquals("王老师", names().get(0));
        assertEquals(4, subjects.getAdapter().getCount());
        pick(0, "九年级");
        waitForFilteredRows();
        assertEquals(Arrays.asList("陈老师"), names());
        assertEquals(6, subjects.getAdapter().getCount());
        pick(0, "高三");
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return team.findViewById(R.id.progress_activity_empty_iv) != null;
            }
        });
        assertEquals(10, subjects.getAdapter().getCount());
        // No teacher teaches 高三: the empty view covers the list.
        assertEquals(View.VISIBLE, team.findViewById(R.id.progress_activity_empty_iv).getVisibility());
        assertFalse(list.isShown());
    }

    /** Following asks a guest to log in; a refused follow or unfollow keeps the label. */
    @Test
    public void followNeedsLoginAndKeepsLabelWhenRefused() {
        open(3);
        attention("李老师").performClick();
        ShadowActivity.IntentForResult login = shadowOf(team).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(10, login.requestCode);
        assertEquals("关注", attention("李老师").getText().toString());

        login(PHONE, PASSWORD);
        open(3);
        // Behind the list's back: 李老师 followed, 王老师 no longer followed.
        addFollow("S1001", "T2");
        Data.Follow removed = null;
        for (Data.Follow f : server.data().follows) if (f.StudentID.equals("S1001") && f.TeacherID.equals("T1")) removed = f;
        drop(Arrays.asList(removed));
        attention("李老师").performClick();
        waitForToast("关注失败");
        assertEquals("关注", attention("李老师").getText().toString());
        attention("王老师").performClick();
        waitForToast("取消失败");
        assertEquals("已关注", attention("王老师").getText().toString());
    }

    private static void waitForToast(final String text) {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** A load-more that fails is asked again by the next one; a filter that fails shows the list again. */
    @Test
    public void failedLoadMoreAndFilter() {
        seedTeachers("X", "名师", 11);
        open(10);
        failLoadMore(list);
        scrollToEnd(list);
        waitForRows(list, 14);
        assertEquals(Arrays.asList("X老师7", "X老师8", "X老师9", "X老师10"), names().subList(10, 14));

        server.down = true;
        pick(0, "八年级");
        waitForFilteredRows();
        assertEquals(14, count(list));
    }
}
