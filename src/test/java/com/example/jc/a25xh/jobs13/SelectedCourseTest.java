/*
 * Opens the purchased-courses list from the drawer after a login and checks it against purchases
 * recorded on the stub server through bought. The tests page the list, open each kind of course
 * from its row, and use the drop menu's grade tab, subject tab and time tab. They check that
 * filters keep to purchases and to the time limit across a pull to refresh, and that the subject
 * choices narrow with the grade. They also cover badge colours, reused rows, and the list coming
 * back after an empty or failed filter.
 */
package com.example.jc.a25xh.jobs13;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.jc.a25xh.MainActivity;
import com.example.jc.a25xh.R;
import com.example.jc.a25xh.ui.CourseCatalogueActivity;
import com.example.jc.a25xh.ui.CourseDetailsActivity;
import com.example.jc.a25xh.ui.RecordedLessonZoneActivity;
import com.example.jc.a25xh.ui.SelectedCourseActivity;
import com.example.jc.a25xh.widget.DropMenu;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;

import stubserver.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 6 of issue 13: purchased courses with their filters. */
public class SelectedCourseTest extends Jobs13 {

    /**
     * The current minute in the same form as the purchase times given to bought; Locale.ROOT keeps
     * the digits ASCII whatever the default locale is.
     */
    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date());
    }

    /**
     * Login comes first, so the drawer entry opens the course list; follow returns the activity
     * that the tap started.
     */
    private SelectedCourseActivity open() {
        login(PHONE, PASSWORD);
        MainActivity main = openDrawer();
        main.findViewById(R.id.side_selected_course_rl).performClick();
        return follow(main);
    }

    @Test
    public void purchasesPageOnAndEachKindOpensItsScreen() {
        // Ten purchases of three kinds; the list shows 10 rows, then 11 after a load-more, so one
        // row is a purchase the server already holds.
        String[][] more = {{"Class", "C1"}, {"Class", "C3"}, {"SyncClass", "L4"}, {"SyncClass", "L5"}, {"SyncClass", "L7"},
                {"SyncClass", "L9"}, {"RecordCourse", "1"}, {"RecordCourse", "2"}, {"RecordCourse", "4"}, {"RecordCourse", "3"}};
        for (String[] m : more) bought(m[0], m[1], "2025-12-01 10:00");
        SelectedCourseActivity courses = open();
        RecyclerView list = courses.findViewById(R.id.classTest_rv);
        waitRows(list, 10);
        scrollToEnd(list);
        waitRows(list, 11);

        // Row 0 is record course 3, the last purchase made above, not the first.
        assertEquals("八年级语文上册", rowText(list, 0));
        row(list, 0).performClick();
        assertEquals("3", started(courses, RecordedLessonZoneActivity.class).getStringExtra("id"));
        assertEquals("古诗词鉴赏公开课", rowText(list, 6));
        row(list, 6).performClick();
        assertEquals("L5", started(courses, CourseDetailsActivity.class).getStringExtra("ClassID"));
        // C2 is not among the purchases made above, so this row is the server's own purchase, last
        // in the list.
        assertEquals("八年级英语语法精讲", rowText(list, 10));
        row(list, 10).performClick();
        assertEquals("C2", started(courses, CourseCatalogueActivity.class).getStringExtra("ClassID"));
    }

    @Test
    public void filtersKeepToPurchasesAndTheTimeLimitAndNarrowTheSubjects() {
        // Bought now, so it falls inside the one-week time filter; with the server's own purchase
        // the list starts at two rows.
        bought("SyncClass", "L5", now());
        final SelectedCourseActivity courses = open();
        final RecyclerView list = courses.findViewById(R.id.classTest_rv);
        waitRows(list, 2);
        DropMenu menu = courses.findViewById(R.id.dropDownMenu);

        pick(menu, 2, "最近1周");
        waitRows(list, 1);
        // The refresh must keep the time filter: still one row.
        pullToRefresh((SmartRefreshLayout) courses.findViewById(R.id.SmartRefreshLayout), list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("古诗词鉴赏公开课", rowText(list, 0));

        pick(menu, 2, "全部");
        waitRows(list, 2);
        pick(menu, 0, "八年级");
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getItemCount() == 1 && rowText(list, 0).equals("八年级英语语法精讲");
            }
        });
        // With the grade set to 八年级 the subject tab offers six choices.
        assertEquals(6, grid(menu, 1).getAdapter().getCount());

        pick(menu, 0, "七年级");
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return courses.findViewById(R.id.progress_activity_empty_iv) != null
                        && courses.findViewById(R.id.progress_activity_empty_iv).isShown();
            }
        });
        // 七年级 has no purchases, so the empty view shows, yet its subject grid still lists four
        // subjects; 高一 lists ten.
        assertEquals(4, grid(menu, 1).getAdapter().getCount());
        pick(menu, 0, "高一");
        // Read without waiting, so the subject grid is rebuilt as soon as the grade is picked.
        assertEquals(10, grid(menu, 1).getAdapter().getCount());
    }

    /**
     * Each row's badge keeps its own colour (all rows on a tall screen at once), and a row once
     * showing a course with no type shows the type icon again.
     */
    @Test
    @Config(qualifiers = "h2400dp")
    public void badgesKeepTheirColourAndReusedRowsTheirTypeIcon() {
        bought("SyncClass", "L5", now());
        bought("RecordCourse", "1", now());
        final SelectedCourseActivity courses = open();
        final RecyclerView list = courses.findViewById(R.id.classTest_rv);
        waitRows(list, 3);
        Map<String, Integer> badges = new HashMap<String, Integer>();
        // Uses the laid-out children rather than adapter positions; the tall screen from @Config
        // lays out all three rows at once.
        for (int i = 0; i < list.getChildCount(); i++) badges.put(texts(list.getChildAt(i)).get(0), badge(list.getChildAt(i)));
        assertEquals(Color.parseColor("#00a73c"), (int) badges.get("古诗词鉴赏公开课"));
        assertEquals(Color.parseColor("#fabf13"), (int) badges.get("八年级英语语法精讲"));

        DropMenu menu = courses.findViewById(R.id.dropDownMenu);
        pick(menu, 0, "七年级");
        waitRows(list, 1);
        assertEquals("七年级语文上册", rowText(list, 0));
        // The 七年级 course has no type, so its row hides the type icon; the row reused for the next
        // filter must show it again.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.classType_iv).getVisibility());
        pick(menu, 0, "八年级");
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getItemCount() == 1 && rowText(list, 0).equals("八年级英语语法精讲");
            }
        });
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.classType_iv).getVisibility());
    }

    /**
     * The badge colour is the default colour of the ColorStateList that GradientDrawable.getColor
     * returns.
     */
    private static int badge(View row) {
        return ((GradientDrawable) row.findViewById(R.id.LinearLayout21).getBackground()).getColor().getDefaultColor();
    }

    /** A recorded course with a name shorter than a grade label opens like the others. */
    @Test
    public void shortRecordedCourseNameOpensItsScreen() {
        Data.RecordCourse course = new Data.RecordCourse();
        course.Id = 9;
        // Two characters, shorter than the three-character grade label 七年级.
        course.Title = "语文";
        course.Grade = "七年级";
        course.MajorType = "语文";
        course.Photo = "";
        server.data().recordCourses.add(course);
        bought("RecordCourse", "9", now());
        SelectedCourseActivity courses = open();
        RecyclerView list = courses.findViewById(R.id.classTest_rv);
        waitRows(list, 2);
        assertEquals("语文", rowText(list, 0));
        row(list, 0).performClick();
        assertEquals("语文", started(courses, RecordedLessonZoneActivity.class).getStringExtra("Grade"));
    }

    /** After an empty filter a pull that brings rows shows them; a filter that fails shows the list again. */
    @Test
    public void listShownAgainAfterAnEmptyOrFailedFilter() {
        bought("SyncClass", "L5", now());
        final SelectedCourseActivity courses = open();
        final RecyclerView list = courses.findViewById(R.id.classTest_rv);
        waitRows(list, 2);
        DropMenu menu = courses.findViewById(R.id.dropDownMenu);
        pick(menu, 0, "七年级");
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return courses.findViewById(R.id.progress_activity_empty_iv) != null
                        && courses.findViewById(R.id.progress_activity_empty_iv).isShown();
            }
        });

        // The new purchase matches the 七年级 filter that is still set, so the pull must bring it in
        // and show the list again.
        bought("RecordCourse", "1", now());
        pullToRefresh((SmartRefreshLayout) courses.findViewById(R.id.SmartRefreshLayout), list);
        assertTrue(list.isShown());
        assertEquals("七年级语文上册", rowText(list, 0));

        // With the server down, the 八年级 filter fails.
        server.down = true;
        pick(menu, 0, "八年级");
        settle(0); // the loading view covers the list
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.isShown();
            }
        });
        // After the failure the list shows again with the row it had before.
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
