/*
 * Runs the global search screen, opened from MainActivity's search icon, against the stub server.
 * openSearch waits until the hot words are shown. search finds the EditText and the 搜索 label
 * inside the first child of search_view, types the text and taps. opened turns the next started
 * intent into "ShortClassName extra". The tests check that each kind of hit opens its own screen,
 * that a video hit without an address only toasts, that a search with no hit empties the list, and
 * that a failed search dismisses the loading dialog.
 */
package com.example.jc.a25xh.home;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.jc.a25xh.MainActivity;
import com.example.jc.a25xh.R;
import com.example.jc.a25xh.ui.CourseCatalogueActivity;
import com.example.jc.a25xh.ui.CourseDetailsActivity;
import com.example.jc.a25xh.ui.GlobalSearchActivity;
import com.example.jc.a25xh.ui.Mp4PlayerActivity;
import com.example.jc.a25xh.ui.TeacherDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 6: the global search. */
public class GlobalSearchTest extends HomeTest {

    private static GlobalSearchActivity openSearch() {
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.search_iv).performClick();
        final GlobalSearchActivity search = follow(main);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return texts(search.findViewById(R.id.search_view)).contains("古诗词");
            }
        });
        return search;
    }

    /** Types the text and taps 搜索. */
    private static void search(GlobalSearchActivity activity, String text) {
        // The search bar's first child row holds both the EditText and the 搜索 TextView, which are
        // found by type and text rather than by id.
        ViewGroup row = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.search_view)).getChildAt(0);
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof EditText) ((EditText) row.getChildAt(i)).setText(text);
        }
        for (int i = 0; i < row.getChildCount(); i++) {
            View v = row.getChildAt(i);
            // Every child that is not an EditText is cast to TextView, so this row must hold only
            // text views.
            if (!(v instanceof EditText) && "搜索".equals(((TextView) v).getText().toString())) v.performClick();
        }
    }

    private static String opened(GlobalSearchActivity activity, String key) {
        Intent intent = next(activity);
        // Cuts the package part from the short class name, giving for example
        // "CourseCatalogueActivity C2".
        return intent.getComponent().getShortClassName().replaceFirst(".*\\.", "") + " " + intent.getStringExtra(key);
    }

    @Test
    public void hotWordsAndHitsOfEachKindOpenTheirScreens() {
        GlobalSearchActivity activity = openSearch();
        View searchView = activity.findViewById(R.id.search_view);
        assertTrue(texts(searchView).containsAll(Arrays.asList("数学", "英语", "古诗词")));
        // Disabled hot words, 停用的词 here, must not be shown.
        assertFalse(texts(searchView).contains("停用的词"));
        RecyclerView hits = activity.findViewById(R.id.RecyclerView);

        // Tapping a hot word searches for it; each hit row shows a title and a type label, so two
        // rows give four strings.
        for (TextView word : hotWords(searchView)) if (word.getText().toString().equals("英语")) word.performClick();
        waitRows(hits, 2);
        assertEquals(Arrays.asList("八年级英语语法精讲", "栏目", "英语时态专题讲座", "公开课"), texts(hits));
        // The 栏目 hit opens the course catalogue and the 公开课 hit opens the course details.
        row(hits, 0).performClick();
        assertEquals(CourseCatalogueActivity.class.getSimpleName() + " C2", opened(activity, "ClassID"));
        row(hits, 1).performClick();
        assertEquals(CourseDetailsActivity.class.getSimpleName() + " L4", opened(activity, "ClassID"));

        // This search's one hit is a video; tapping it opens Mp4PlayerActivity with the address
        // under VideoAddress.
        search(activity, "过去进行时");
        waitRows(hits, 1);
        row(hits, 0).performClick();
        assertEquals(Mp4PlayerActivity.class.getSimpleName() + " http://www.media.example/short/w2.mp4", opened(activity, "VideoAddress"));

        // 老师 finds three hits; the third is a teacher and opens TeacherDetailsActivity with
        // TeacherID T3.
        search(activity, "老师");
        waitRows(hits, 3);
        row(hits, 2).performClick();
        assertEquals(TeacherDetailsActivity.class.getSimpleName() + " T3", opened(activity, "TeacherID"));
    }

    @Test
    public void aVideoWithoutAddressSaysSoAndNoHitEmptiesTheList() {
        GlobalSearchActivity activity = openSearch();
        RecyclerView hits = activity.findViewById(R.id.RecyclerView);
        search(activity, "议论文");
        waitRows(hits, 1);
        // This video hit has no address, so the tap only toasts and starts nothing.
        row(hits, 0).performClick();
        assertEquals("没有视频地址", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        search(activity, "没有这门课");
        // A search with no hit must clear the earlier hits, leaving zero rows.
        waitRows(hits, 0);
    }

    /** A search that fails closes the loading dialog (F19). */
    @Test
    public void aFailedSearchClosesTheLoadingDialog() {
        GlobalSearchActivity activity = openSearch();
        server.down = true;
        search(activity, "英语");
        // The loading dialog is read from the private mWeiboDialog field; the wait ends once the
        // failure path has dismissed it.
        final Dialog loading = ReflectionHelpers.getField(activity, "mWeiboDialog");
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(loading).hasBeenDismissed();
            }
        });
        assertFalse(loading.isShowing());
    }

    private static List<TextView> hotWords(View view) {
        List<TextView> out = new ArrayList<TextView>();
        // Walks the tree depth first and collects every TextView except EditTexts, so the hot-word
        // tags are found without knowing their container.
        if (view instanceof TextView && !(view instanceof EditText)) out.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(hotWords(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
