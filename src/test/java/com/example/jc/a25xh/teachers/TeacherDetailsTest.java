/*
 * Robolectric tests that open TeacherDetailsActivity for a teacher id and wait for its two
 * fragments to fill from the stub server. They then check the profile texts, the rows of both
 * lists, the screens that row taps start, and the empty states. open stores the activity in
 * details, and page, list and text all read that field, so open must run first in every test.
 */
package com.example.jc.a25xh.teachers;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.jc.a25xh.Fragment.TapedLessonsFragment;
import com.example.jc.a25xh.Fragment.TeacheerDetailsFragment;
import com.example.jc.a25xh.R;
import com.example.jc.a25xh.ui.CourseCatalogueActivity;
import com.example.jc.a25xh.ui.CourseDetailsActivity;
import com.example.jc.a25xh.ui.Mp4PlayerActivity;
import com.example.jc.a25xh.ui.TeacherDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import stubserver.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A teacher's profile, live classes and recorded lessons. */
public class TeacherDetailsTest extends TeachersAppTest {
    /**
     * Set by open and read by every helper below; it stays null until open runs.
     */
    private TeacherDetailsActivity details;

    private void open(String teacherId) {
        details = start(TeacherDetailsActivity.class, new Intent().putExtra("TeacherID", teacherId));
    }

    /**
     * Returns the view of the first attached fragment that is an instance of tab. It fails with an
     * AssertionError when no such fragment is attached yet.
     */
    private View page(Class<? extends Fragment> tab) {
        for (Fragment f : details.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) return f.getView();
        }
        throw new AssertionError(tab + " not shown");
    }

    private RecyclerView list(Class<? extends Fragment> tab) {
        // Both pages use the same id classData_rv, so the search is scoped to one fragment's view
        // rather than the whole activity.
        return page(tab).findViewById(R.id.classData_rv);
    }

    /**
     * Polls until the adapter holds at least one item. count gives 0 while no adapter is set, so
     * an unloaded list keeps the wait going.
     */
    private static void waitForAny(final RecyclerView list) {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return count(list) > 0;
            }
        });
    }

    private String text(int id) {
        // Reads the view from the activity, so the id must be unique on the whole screen.
        return ((TextView) details.findViewById(id)).getText().toString();
    }

    /** Profile; a package opens the catalogue, a class the course, a recorded lesson the player. */
    @Test
    public void teacherProfileClassesAndVideos() {
        open("T1");
        RecyclerView live = list(TeacheerDetailsFragment.class);
        // Waits for the class rows before reading the profile, since both come from server
        // replies.
        waitForAny(live);
        assertEquals("王老师", text(R.id.name_tv));
        assertEquals("数学", text(R.id.type_tv));
        assertEquals("初中数学教师，教龄十二年，擅长代数入门。", text(R.id.about_tv));
        // The package C1 and its three classes.
        assertEquals(4, count(live));

        tapRow(live, "七年级数学同步提高班");
        // next takes the oldest started Intent off the queue, so each tap must be checked before
        // the next one. Otherwise the second check would see the first tap's screen.
        assertEquals("C1", next(details, CourseCatalogueActivity.class).getStringExtra("ClassID"));
        tapRow(live, "有理数的加减");
        assertEquals("L1", next(details, CourseDetailsActivity.class).getStringExtra("ClassID"));

        ((TabLayout) details.findViewById(R.id.tabs)).getTabAt(1).select();
        RecyclerView videos = list(TapedLessonsFragment.class);
        waitForAny(videos);
        tapRow(videos, "勾股定理微讲解");
        Intent player = next(details, Mp4PlayerActivity.class);
        assertEquals("http://www.media.example/video/v1.mp4", player.getStringExtra("VideoAddress"));
        assertEquals("勾股定理微讲解", player.getStringExtra("SyncClassName"));
    }

    /** A teacher without classes shows the empty view; a lesson without an address is not played. */
    @Test
    public void noClassesAndVideoWithoutAddress() {
        // Adds one teacher, Z0 (prefix plus index 0), who has no classes in the server data.
        seedTeachers("Z", "名师", 1);
        Data.Video video = new Data.Video();
        video.Id = 99;
        video.TeacherID = "Z0";
        video.Title = "未上传的微课";
        // The empty address is the case under test: the tap at the end must be refused.
        video.VideoUrl = "";
        video.AddDate = "2025-06-01";
        video.Grade = video.MajorType = video.Img = video.PlayTime = video.Summary = "";
        // Locks server while changing its data, as the helpers in TeachersAppTest do.
        synchronized (server) {
            server.data().videos.add(video);
        }
        open("Z0");
        RecyclerView videos = list(TapedLessonsFragment.class);
        // The lessons page is found without selecting its tab first, so its fragment is already
        // attached when the screen opens.
        waitForAny(videos);
        final View classes = page(TeacheerDetailsFragment.class);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The empty view may not exist until the reply arrives, hence the null check
                // before reading its visibility.
                View empty = classes.findViewById(R.id.progress_activity_empty_iv);
                return empty != null && empty.getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(0, count(list(TeacheerDetailsFragment.class)));

        ((TabLayout) details.findViewById(R.id.tabs)).getTabAt(1).select();
        tapRow(videos, "未上传的微课");
        // The refusal must show a toast and start no screen.
        assertEquals("播放地址为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(details).getNextStartedActivity());
    }

    /** An unknown teacher: the server's reply holds no teacher, and the screen stays with its empty lists. */
    @Test
    public void unknownTeacherKeepsTheScreen() {
        // T404 matches no seeded teacher.
        open("T404");
        final View classes = page(TeacheerDetailsFragment.class);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                View empty = classes.findViewById(R.id.progress_activity_empty_iv);
                return empty != null && empty.getVisibility() == View.VISIBLE;
            }
        });
        // The teacher's reply went out first; let it land.
        waitRequests();
        // The name field keeps its empty text, since the reply held no teacher.
        assertEquals("", text(R.id.name_tv));
        assertEquals(0, count(list(TeacheerDetailsFragment.class)));
    }
}
