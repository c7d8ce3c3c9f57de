/*
 * Checks the featured list on the home tab, a banner header row followed by the upcoming live
 * classes, against the stub server's data. featured finds the list inside
 * HomeLiveSelectionFragment and waits for its five rows. The tests then tap rows, banner pages and
 * header icons and read the started intent with next. They also drive the grade and subject drop
 * menus through pick and page the list with scrollToEnd. Sync classes added with seed let the
 * paging tests fill more than one page.
 */
package com.example.jc.a25xh.home;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import com.example.jc.a25xh.Fragment.HomeLiveSelectionFragment;
import com.example.jc.a25xh.MainActivity;
import com.example.jc.a25xh.R;
import com.example.jc.a25xh.ui.BannerActivity;
import com.example.jc.a25xh.ui.CourseCatalogueActivity;
import com.example.jc.a25xh.ui.CourseDetailsActivity;
import com.example.jc.a25xh.ui.OfflineTrainingBaseActivity;
import com.youth.banner.Banner;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 1: the featured classes of the home tab. */
public class FeaturedClassesTest extends HomeTest {

    private RecyclerView featured(MainActivity main) {
        // Row 0 is the banner header, so class rows start at adapter position 1, which the
        // row(list, 1) taps rely on.
        RecyclerView list = list(page(main, HomeLiveSelectionFragment.class), R.id.MobileMainClasses_tv);
        waitRows(list, 5); // the banner header and the four classes still to come
        return list;
    }

    @Test
    public void listShowsComingClassesAndRowsOpenTheirScreens() {
        MainActivity main = start(MainActivity.class, null);
        RecyclerView list = featured(main);
        assertTrue(texts(list).containsAll(Arrays.asList("七年级数学同步提高班", "八年级英语语法精讲", "古诗词鉴赏公开课", "英语时态专题讲座")));
        assertFalse(texts(list).contains("九年级语文名篇实况课")); // 实况, not 直播
        // Each class's type badge keeps its own colour: 新课 (C1) and 拔高 (C2).
        assertEquals(Color.parseColor("#ff5c00"), badge(row(list, 1)));
        assertEquals(Color.parseColor("#fabf13"), badge(row(list, 2)));

        // A class package opens CourseCatalogueActivity and a sync class opens
        // CourseDetailsActivity, each with its id under ClassID.
        row(list, 1).performClick(); // a class package
        Intent intent = next(main);
        assertEquals(CourseCatalogueActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("C1", intent.getStringExtra("ClassID"));

        row(list, 3).performClick(); // a sync class
        intent = next(main);
        assertEquals(CourseDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("L5", intent.getStringExtra("ClassID"));
    }

    @Test
    public void bannerOpensByTypeAndHeaderIconsOpenTheirScreens() {
        MainActivity main = start(MainActivity.class, null);
        featured(main);
        // Each banner page opens by type: a sync class opens CourseDetailsActivity, a class opens
        // CourseCatalogueActivity, and a web page opens BannerActivity with its address under web.
        Banner banner = main.findViewById(R.id.Banner);

        tapBanner(banner, 0); // SyncClass, newest first
        Intent intent = next(main);
        assertEquals(CourseDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("L4", intent.getStringExtra("ClassID"));
        tapBanner(banner, 1); // Class
        intent = next(main);
        assertEquals(CourseCatalogueActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("C1", intent.getStringExtra("ClassID"));
        tapBanner(banner, 2); // Web
        intent = next(main);
        assertEquals(BannerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://www.app-host.example/Site/help.html", intent.getStringExtra("web"));

        main.findViewById(R.id.line_iv).performClick();
        assertEquals(OfflineTrainingBaseActivity.class.getName(), next(main).getComponent().getClassName());
        main.findViewById(R.id.experiment_iv).performClick();
        // The experiment icon starts no activity; it moves home_Vp to page 3 and checks that
        // page's radio button, and settle gives the page switch time to finish.
        settle(20);
        assertEquals(3, ((ViewPager) main.findViewById(R.id.home_Vp)).getCurrentItem());
        assertTrue(((RadioButton) main.findViewById(R.id.tab_imag_record_rb)).isChecked());
    }

    /** F19: the subject list follows the grade; both filters narrow the classes. */
    @Test
    public void gradeAndSubjectFiltersNarrowTheList() {
        MainActivity main = start(MainActivity.class, null);
        RecyclerView list = featured(main);

        // 七年级 leaves one class, two rows with the header, and reloads the subject grid with four
        // labels.
        pick(main, 0, "七年级");
        waitRows(list, 2);
        assertTrue(texts(list).contains("七年级数学同步提高班"));
        assertEquals(Arrays.asList("全部", "语文", "数学", "英语"), labels(menu(main, 1)));

        pick(main, 0, "八年级");
        // 八年级 has two classes and six subject labels; 数学 then leaves only the header, and 英语
        // leaves two classes.
        waitRows(list, 3);
        assertEquals(Arrays.asList("全部", "语文", "数学", "英语", "物理", "化学"), labels(menu(main, 1)));
        pick(main, 1, "数学");
        waitRows(list, 1);
        pick(main, 1, "英语");
        waitRows(list, 3); // the package and the lecture of 八年级英语

        pick(main, 0, "高一");
        waitRows(list, 1);
        // 高一 has no featured class but offers ten subject labels, 全部 included.
        assertEquals(10, labels(menu(main, 1)).size());
        // Going back to the 全部 grade keeps the 英语 subject, so three rows stay until the subject is
        // reset too.
        pick(main, 0, "全部");
        waitRows(list, 3);
        pick(main, 1, "全部");
        waitRows(list, 5);
    }

    @Test
    public void loadMoreAppendsTheNextPageUntilOneIsEmpty() {
        // Eight more upcoming 直播 classes make twelve with the four seeded ones; the first page of
        // ten plus the header gives 11 rows.
        for (int i = 1; i <= 8; i++) seed(server.data().syncClasses, lesson("X" + i, "直播", "未直播", "2031-01-0" + i + " 19:00"));
        MainActivity main = start(MainActivity.class, null);
        RecyclerView list = list(page(main, HomeLiveSelectionFragment.class), R.id.MobileMainClasses_tv);
        waitRows(list, 11);

        // The second page adds the last two (13 rows, with 课X8 last); a third scroll gets an empty
        // page and must add nothing.
        scrollToEnd(list);
        waitRows(list, 13);
        assertTrue(texts(row(list, 12)).contains("课X8"));
        scrollToEnd(list); // an empty page: nothing added
        settle(300);
        assertEquals(13, list.getAdapter().getItemCount());

        // A pull-to-refresh must start paging over: back to 11 rows, and load-more again brings
        // 13.
        page(main, HomeLiveSelectionFragment.class).mSmartRefreshLayout.autoRefresh(); // pull to refresh
        waitRows(list, 11);
        scrollToEnd(list);
        waitRows(list, 13);
    }

    private static int badge(View row) {
        return ((GradientDrawable) row.findViewById(R.id.LinearLayout21).getBackground()).getColor().getDefaultColor();
    }

    /** F8: a load-more that fails asks for the same page again next time. */
    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() {
        for (int i = 1; i <= 8; i++) seed(server.data().syncClasses, lesson("X" + i, "直播", "未直播", "2031-01-0" + i + " 19:00"));
        MainActivity main = start(MainActivity.class, null);
        RecyclerView list = list(page(main, HomeLiveSelectionFragment.class), R.id.MobileMainClasses_tv);
        waitRows(list, 11);
        // After a failed load-more, the next scroll must still fetch page 2, so the 13 rows and
        // 课X8 arrive.
        failLoadMore(list);
        scrollToEnd(list);
        waitRows(list, 13);
        assertTrue(texts(row(list, 12)).contains("课X8"));
    }

    /** Taps the banner's picture at the position. */
    private static void tapBanner(Banner banner, int position) {
        // The Banner's first child is its ViewPager; jumping there without a smooth scroll and
        // then settling leaves the page at the pager's scroll offset.
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        pager.setCurrentItem(position, false);
        settle(20);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            // The pager can hold offscreen pages as children, so the page on screen is the child
            // whose left edge equals scrollX, not the child at the position's index.
            if (child.getLeft() == pager.getScrollX()) {
                child.performClick();
                return;
            }
        }
        // Reached when no child lines up with the scroll offset, that is, when the page was not
        // laid out where expected.
        throw new AssertionError("banner " + position + " not shown");
    }
}
