package com.example.jc.a25xh.course;

import android.widget.CheckBox;

import com.example.jc.a25xh.R;
import com.example.jc.a25xh.ui.RecordingDetailsActivity;
import com.example.jc.a25xh.yunxin.im.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.Callable;

import stubserver.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 7: recorded course details (RecordingDetailsActivity). */
public class RecordingDetailsTest extends CourseTestBase {

    private static RecordingDetailsActivity open(String name, String syncClassId, String teacherId, final String... shown) {
        final RecordingDetailsActivity a = start(RecordingDetailsActivity.class, extra(RecordingDetailsActivity.class,
                "className", name, "ClassID", syncClassId, "TeacherID", teacherId));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return texts(a.getWindow().getDecorView()).containsAll(Arrays.asList(shown));
            }
        });
        return a;
    }

    private void waitToast(final String text) {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    private boolean follows(String teacher) {
        for (Data.Follow f : server.data().follows) if (f.StudentID.equals("S1001") && f.TeacherID.equals(teacher)) return true;
        return false;
    }

    @Test
    public void detailsPraiseAndFollow() {
        login(PHONE, PASSWORD);
        RecordingDetailsActivity a = open("被动语态", "L6", "T2", "被动语态", "课程名称:   被动语态", "李老师", "1人已订购", "¥ 0");
        CheckBox praise = a.findViewById(R.id.thumb_select_cb);
        assertEquals("0", praise.getText().toString());
        praise.performClick();
        waitToast("点赞成功");
        assertFalse(praise.isEnabled());
        boolean praised = false;
        for (Data.Praise p : server.data().praises) praised |= p.StudentID.equals("S1001") && p.SyncClassID.equals("L6");
        assertTrue(praised);

        CheckBox follow = a.findViewById(R.id.focus_select_cb);
        assertFalse(follow.isChecked());
        follow.performClick();
        waitToast("关注成功");
        assertTrue(follows("T2"));
        follow.performClick();
        waitToast("取消成功");
        assertFalse(follows("T2"));
    }

    @Test
    public void praisedAndFollowedShowSoAndGuestsLogIn() {
        RecordingDetailsActivity guest = open("整式的运算", "L3", "T1", "课程名称:   整式的运算");
        guest.findViewById(R.id.thumb_select_cb).performClick();
        guest.findViewById(R.id.focus_select_cb).performClick();
        assertFalse(((CheckBox) guest.findViewById(R.id.focus_select_cb)).isChecked());
        for (int i = 0; i < 2; i++) {
            assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
        }

        login(PHONE, PASSWORD);
        RecordingDetailsActivity a = open("整式的运算", "L3", "T1", "课程名称:   整式的运算", "1");
        CheckBox praise = a.findViewById(R.id.thumb_select_cb);
        assertTrue(praise.isChecked());
        assertFalse(praise.isEnabled());
        assertTrue(((CheckBox) a.findViewById(R.id.focus_select_cb)).isChecked());
    }
}
