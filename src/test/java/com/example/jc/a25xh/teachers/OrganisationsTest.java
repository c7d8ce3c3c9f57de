package com.example.jc.a25xh.teachers;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.jc.a25xh.MainActivity;
import com.example.jc.a25xh.R;
import com.example.jc.a25xh.ui.CourseDetailsActivity;
import com.example.jc.a25xh.ui.DetailsLiveActivity;
import com.example.jc.a25xh.ui.LiveDetailsActivity;
import com.example.jc.a25xh.ui.OfflineTrainingBaseActivity;
import com.example.jc.a25xh.ui.TeacherTeamActivity;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Offline training bases and an organisation's details. */
public class OrganisationsTest extends TeachersAppTest {

    /** The featured tab's header opens the bases; the first row opens the teacher team, the others an organisation. */
    @Test
    public void offlineBasesFromFeaturedHeader() {
        final MainActivity main = start(MainActivity.class, null);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return main.findViewById(R.id.line_iv) != null;
            }
        });
        main.findViewById(R.id.line_iv).performClick();
        OfflineTrainingBaseActivity bases = follow(main);
        RecyclerView list = bases.findViewById(R.id.selected_rv);
        // The server fails a request without StudentID; the name used to carry a trailing space.
        waitForRows(list, 2);
        assertEquals(Arrays.asList(Arrays.asList("名师团队", "线上"), Arrays.asList("阳光培训学校", "文化路12号")), rows(list));

        tapRow(list, "名师团队");
        next(bases, TeacherTeamActivity.class);
        tapRow(list, "阳光培训学校");
        assertEquals("O2", next(bases, LiveDetailsActivity.class).getStringExtra("TeacherID"));
    }

    /** Load-more appends the next page of ten. */
    @Test
    public void offlineBasesLoadNextPage() {
        seedTeachers("B", "机构", 11);
        OfflineTrainingBaseActivity bases = start(OfflineTrainingBaseActivity.class, null);
        RecyclerView list = bases.findViewById(R.id.selected_rv);
        waitForRows(list, 10);
        scrollToEnd(list);
        waitForRows(list, 13);
        List<List<String>> rows = rows(list);
        assertEquals("阳光培训学校", rows.get(1).get(0));
        assertEquals("B老师10", rows.get(12).get(0));
    }

    /** An organisation: its profile and its classes; a package opens the live package, a class the course. */
    @Test
    public void organisationDetails() {
        final LiveDetailsActivity org = start(LiveDetailsActivity.class, new Intent().putExtra("TeacherID", "O2"));
        // The page that holds the list is made once the profile comes back.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                RecyclerView list = org.findViewById(R.id.classData_rv);
                return list != null && count(list) > 0;
            }
        });
        RecyclerView list = org.findViewById(R.id.classData_rv);
        assertEquals("专注初中数学和英语的线下培训学校", ((TextView) org.findViewById(R.id.about_tv)).getText().toString());
        // Its teachers' (王老师, 李老师) packages and classes.
        assertEquals(8, count(list));
        assertTrue(texts(org.getWindow().getDecorView()).contains("相关实况课"));

        tapRow(list, "七年级数学同步提高班");
        assertEquals("C1", next(org, DetailsLiveActivity.class).getStringExtra("ClassID"));
        tapRow(list, "英语时态专题讲座");
        assertEquals("L4", next(org, CourseDetailsActivity.class).getStringExtra("ClassID"));
    }

    /** An organisation the server has no profile for: an empty page, no crash (F20). */
    @Test
    public void organisationWithoutProfileShowsAnEmptyPage() {
        final LiveDetailsActivity org = start(LiveDetailsActivity.class, new Intent().putExtra("TeacherID", "O9"));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                View empty = org.findViewById(R.id.progress_activity_empty_iv);
                return empty != null && empty.isShown();
            }
        });
        assertEquals("", ((TextView) org.findViewById(R.id.about_tv)).getText().toString());
    }

    /** A profile request that fails takes the loading view down again. */
    @Test
    public void failedProfileTakesTheLoadingViewDown() {
        server.down = true;
        final LiveDetailsActivity org = start(LiveDetailsActivity.class, new Intent().putExtra("TeacherID", "O2"));
        final Object progress = org.findViewById(R.id.ProgressActivity);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                View loading = ReflectionHelpers.getField(progress, "loadingView");
                return loading != null && loading.getVisibility() == View.GONE && org.findViewById(R.id.about_tv).isShown();
            }
        });
    }
}
