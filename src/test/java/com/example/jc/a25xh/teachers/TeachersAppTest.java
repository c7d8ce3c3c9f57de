package com.example.jc.a25xh.teachers;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.example.jc.a25xh.AppTest;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the teacher and organisation job tests: list rows, clicks, scrolling, seeded data. */
abstract class TeachersAppTest extends AppTest {

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    static void waitForRows(final RecyclerView list, final int rows) {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return count(list) == rows;
            }
        });
    }

    /** Runs one frame, so lists lay out what they were given. */
    static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** The visible texts of each row, top to bottom (the list is scrolled through). */
    static List<List<String>> rows(RecyclerView list) {
        List<List<String>> out = new ArrayList<List<String>>();
        for (int i = 0; i < count(list); i++) out.add(texts(row(list, i)));
        return out;
    }

    private static android.view.View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        frame();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " not shown", holder);
        return holder.itemView;
    }

    /** The first row showing the given text, scrolled into view. */
    static android.view.View rowWith(RecyclerView list, String text) {
        for (int i = 0; i < count(list); i++) {
            android.view.View row = row(list, i);
            if (texts(row).contains(text)) return row;
        }
        throw new AssertionError("no row shows " + text);
    }

    static void tapRow(RecyclerView list, String text) {
        rowWith(list, text).performClick();
    }

    /** Drags the list up to its end, which asks the refresh layout for the next page. */
    @Override
    protected void scrollToEnd(RecyclerView list) {
        frame();
        list.scrollBy(0, 100000);
        frame();
    }

    /** The next screen the Activity started, checked by class. */
    static Intent next(Activity from, Class<?> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no Activity started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Adds teachers (or organisations) to the server's data; remove them with {@link #drop}. */
    List<Data.Teacher> seedTeachers(String prefix, String type, int n) {
        List<Data.Teacher> added = new ArrayList<Data.Teacher>();
        for (int i = 0; i < n; i++) {
            Data.Teacher t = new Data.Teacher();
            t.TeacherID = prefix + i;
            t.Name = prefix + "老师" + i;
            t.TeacherType = type;
            t.TeacherBelong = "0";
            t.Grade = "高一";
            t.MajorType = "物理";
            t.Photo = "";
            t.Description = "";
            t.Address = "";
            t.sortcode = 100 + i;
            added.add(t);
        }
        synchronized (server) {
            server.data().teachers.addAll(added);
        }
        return added;
    }

    void drop(List<?> items) {
        synchronized (server) {
            server.data().teachers.removeAll(items);
            server.data().follows.removeAll(items);
            server.data().videos.removeAll(items);
        }
    }

    Data.Follow addFollow(String studentId, String teacherId) {
        Data.Follow f = new Data.Follow();
        f.StudentID = studentId;
        f.TeacherID = teacherId;
        synchronized (server) {
            server.data().follows.add(f);
        }
        return f;
    }

    boolean follows(String studentId, String teacherId) {
        synchronized (server) {
            for (Data.Follow f : server.data().follows) {
                if (f.StudentID.equals(studentId) && f.TeacherID.equals(teacherId)) return true;
            }
            return false;
        }
    }
}
