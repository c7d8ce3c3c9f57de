package com.example.jc.a25xh.teachers;

import android.support.v7.widget.RecyclerView;

import com.example.jc.a25xh.MainActivity;
import com.example.jc.a25xh.R;
import com.example.jc.a25xh.ui.MyAttentionActivtiy;
import com.example.jc.a25xh.ui.TeacherDetailsActivity;
import com.example.jc.a25xh.yunxin.im.activity.LoginActivity;

import org.junit.Test;

import java.util.Arrays;


import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The drawer's 我的关注: the teachers the student follows. */
public class MyAttentionTest extends TeachersAppTest {

    /** A guest is sent to log in; logged in, the list shows the followed teacher, whose row opens him. */
    @Test
    public void followedTeachersFromDrawer() {
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.side_attention_rl).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());

        login(PHONE, PASSWORD);
        main.findViewById(R.id.side_attention_rl).performClick();
        MyAttentionActivtiy follows = follow(main);
        RecyclerView list = follows.findViewById(R.id.selected_rv);
        waitForRows(list, 1);
        assertEquals(Arrays.asList(Arrays.asList("王老师 七年级 数学")), rows(list));
        tapRow(list, "王老师 七年级 数学");
        assertEquals("T1", next(follows, TeacherDetailsActivity.class).getStringExtra("TeacherID"));
    }

    /** Ten a page; load-more appends the next, also after a load-more that failed. */
    @Test
    public void followsLoadNextPage() {
        seedTeachers("F", "名师", 11);
        for (int i = 0; i < 11; i++) addFollow("S1001", "F" + i);
        login(PHONE, PASSWORD);
        MyAttentionActivtiy follows = start(MyAttentionActivtiy.class, null);
        RecyclerView list = follows.findViewById(R.id.selected_rv);
        waitForRows(list, 10);
        failLoadMore(list);
        scrollToEnd(list);
        waitForRows(list, 12);
        assertEquals(Arrays.asList("F老师10 高一 物理"), rows(list).get(11));
    }
}
