/*
 * Drives the question tab of course L1's details screen against the stub server, from the UI
 * through to what the server stored. openQuestions opens the details and turns the pager to the
 * tab. ask goes through PutQuestionsActivity and hands result code 10 back to the details screen.
 * reply fills the inline reply bar that a reply button opens. Each test then compares the server's
 * comments, found by text through waitPosted, with what the list rows show. Tests that set
 * server.down expect a toast and expect the reply that was added on send to be gone again.
 */
package com.example.jc.a25xh.course;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.jc.a25xh.R;
import com.example.jc.a25xh.entity.CommontsData;
import com.example.jc.a25xh.ui.CourseDetailsActivity;
import com.example.jc.a25xh.ui.PutQuestionsActivity;
import com.example.jc.a25xh.widget.MultiImageView;
import com.example.jc.a25xh.yunxin.im.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import stubserver.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 5: questions and replies in a course's 答疑专区. */
public class QuestionsTest extends CourseTestBase {

    /** Opens a course's details on the 答疑专区 tab and waits for n posts. */
    private static CourseDetailsActivity openQuestions(int n) {
        // The tab is item 3 of vp_scroll, and n is the row count its list must reach; every test
        // here passes 1, the one post course L1 starts with.
        CourseDetailsActivity a = CourseDetailsTest.openDetails("L1", "有理数的加减");
        ((ViewPager) a.findViewById(R.id.vp_scroll)).setCurrentItem(3);
        waitRows(list(a), n);
        return a;
    }

    private static RecyclerView list(Activity a) {
        // The fragment is read by reflection from the activity's private
        // mAnsweringQuestionsFragment field, so that field must exist and the fragment's view must
        // already be created when this runs.
        return ((Fragment) org.robolectric.util.ReflectionHelpers.getField(a, "mAnsweringQuestionsFragment")).getView().findViewById(R.id.classData_rv);
    }

    /** Asks through PutQuestionsActivity, started as the tab's button starts it, and comes back. */
    private Data.Comment ask(CourseDetailsActivity a, int button, String text, File picture) {
        a.findViewById(button).performClick();
        // The button starts PutQuestionsActivity for a result; the captured intent is used both to
        // start that screen by hand and, at the end, to hand result code 10 back to the details
        // screen.
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        PutQuestionsActivity put = start(PutQuestionsActivity.class, asked.intent);
        // With a picture, tapping the first cell of the picture grid starts a picker for a result;
        // it is answered with the file's Uri, and the grid must then grow from one cell to two.
        if (picture != null) {
            RecyclerView grid = put.findViewById(R.id.pictureSelecList_rv);
            waitRows(grid, 1);
            grid.getChildAt(0).findViewById(R.id.grid_image_iv).performClick();
            settle(0);
            Intent pick = shadowOf(put).getNextStartedActivityForResult().intent;
            shadowOf(put).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
            waitRows(grid, 2);
        }
        ((EditText) put.findViewById(R.id.comment_edit)).setText(text);
        put.findViewById(R.id.Submit_btn).performClick();
        // Submitting must finish the screen with result code 10; the same code is then passed to
        // the details screen, after which the callers expect its list to grow by one row.
        assertTrue(put.isFinishing());
        assertEquals(10, shadowOf(put).getResultCode());
        // Waits for the server's copy before returning, so callers get the stored fields such as
        // ID, ClassOrSyncClass and Img_Phone.
        Data.Comment posted = waitPosted(text);
        shadowOf(a).receiveResult(asked.intent, 10, null);
        return posted;
    }

    /** Waits until the server holds a post or reply with this text. */
    private Data.Comment waitPosted(final String text) {
        // A one-element array lets the anonymous Callable hand out its match; if several comments
        // have the same text, the last one in the server's list wins.
        final Data.Comment[] posted = new Data.Comment[1];
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                for (Data.Comment c : server.data().comments) if (c.Context_Phone.equals(text)) posted[0] = c;
                return posted[0] != null;
            }
        });
        return posted[0];
    }

    private static void reply(CourseDetailsActivity a, String text) {
        // The reply bar editTextBodyLl must already be visible, so the caller must first tap a
        // post's snsBtn or one of its reply rows.
        assertEquals(View.VISIBLE, a.findViewById(R.id.editTextBodyLl).getVisibility());
        ((EditText) a.findViewById(R.id.circleEt)).setText(text);
        a.findViewById(R.id.sendIv).performClick();
    }

    @Test
    public void askQuestionsAndReplyToPostsAndReplies() throws Exception {
        login(PHONE, PASSWORD);
        CourseDetailsActivity a = openQuestions(1);
        assertEquals(View.VISIBLE, a.findViewById(R.id.putQuestions_ll).getVisibility());
        // WritingAsk_rl is the text-only ask button; the stored question must belong to course L1.
        Data.Comment question = ask(a, R.id.WritingAsk_rl, "负数减负数怎么算？", null);
        assertEquals("L1", question.ClassOrSyncClass);
        RecyclerView list = list(a);
        waitRows(list, 2);
        // New posts go on top: the question is row 0, which pushes the seeded post down to row 1.
        assertTrue(texts(list.getChildAt(0)).contains("负数减负数怎么算？"));

        // snsBtn answers the post itself: the stored reply's ContextType holds the post's ID, and
        // the row shows "name: text" with no 回复 part.
        list.getChildAt(0).findViewById(R.id.snsBtn).performClick();
        reply(a, "减去一个数等于加上它的相反数。");
        assertEquals(question.ID, waitPosted("减去一个数等于加上它的相反数。").ContextType);
        assertTrue(texts(list.getChildAt(0)).contains("张明: 减去一个数等于加上它的相反数。"));

        // The older post has a reply by 游客8800: answering it answers 游客8800.
        ViewGroup replies = list.getChildAt(1).findViewById(R.id.commentList);
        // Tapping a reply row answers that reply's author, so ParentUserID becomes S1000 and the
        // row reads "张明 回复 游客8800: ...".
        replies.getChildAt(0).performClick();
        reply(a, "明白了，谢谢！");
        assertEquals("S1000", waitPosted("明白了，谢谢！").ParentUserID);
        assertTrue(texts(list.getChildAt(1)).contains("张明 回复 游客8800: 明白了，谢谢！"));

        // A question with a picture picked through the picker.
        File picture = File.createTempFile("question", ".png");
        // An 8x8 PNG written to a temp file gives the picker a real image file to return.
        FileOutputStream out = new FileOutputStream(picture);
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        // graphicQuestions_rv is the ask button used with a picture; the stored question must
        // carry exactly one image.
        assertEquals(1, ask(a, R.id.graphicQuestions_rv, "这道题的图", picture).Img_Phone.size());
        // Three rows now: the picture question, the text question and the seeded post, with the
        // newest as row 0.
        waitRows(list, 3);
        assertEquals(1, ((MultiImageView) list.getChildAt(0).findViewById(R.id.multiImageView)).getChildCount());
    }

    /** A reply the server never took is taken off the post again, and the user is told. */
    @Test
    public void aFailedReplyIsTakenBack() {
        login(PHONE, PASSWORD);
        CourseDetailsActivity a = openQuestions(1);
        RecyclerView list = list(a);
        ((ViewGroup) list.getChildAt(0).findViewById(R.id.commentList)).getChildAt(0).performClick();
        // The server goes down only after the reply target is chosen, so the failure hits the send
        // itself.
        server.down = true;
        reply(a, "明白了，谢谢！");
        waitToast("回复失败");
        // Still one row, and the reply text is gone: the reply shown on send is removed again
        // after the failure.
        waitRows(list, 1);
        assertFalse(texts(list.getChildAt(0)).contains("张明 回复 游客8800: 明白了，谢谢！"));
    }

    /** F46: a reply that the server did not get is taken off the post again, and the user is told. */
    @Test
    public void aReplyThatFailsIsTakenOffAgain() {
        login(PHONE, PASSWORD);
        CourseDetailsActivity a = openQuestions(1);
        RecyclerView list = list(a);
        list.getChildAt(0).findViewById(R.id.snsBtn).performClick();
        server.down = true;
        reply(a, "这条回复没有发出去");
        // A reply to the post fails with 评论失败, while a reply to a reply fails with 回复失败.
        waitToast("评论失败");
        server.down = false;
        waitRows(list, 1);
        assertFalse(texts(list.getChildAt(0)).contains("张明: 这条回复没有发出去"));
    }

    @Test
    public void rulesOfQuestionsAndPaging() {
        // This test starts logged out, so the first snsBtn tap must start LoginActivity instead of
        // opening the reply bar.
        CourseDetailsActivity a = openQuestions(1);
        RecyclerView list = list(a);
        // Logged out, replying asks for the login.
        list.getChildAt(0).findViewById(R.id.snsBtn).performClick();
        started(a, LoginActivity.class);

        // This account wrote the seeded reply, so tapping that reply is refused with a toast.
        login("13800000000", "guest1234");
        // Nobody answers himself, and a reply or a question needs a text.
        ((ViewGroup) list.getChildAt(0).findViewById(R.id.commentList)).getChildAt(0).performClick();
        assertEquals("自己不能给己回复", ShadowToast.getTextOfLatestToast());
        list.getChildAt(0).findViewById(R.id.snsBtn).performClick();
        reply(a, " ");
        // A single space is rejected as empty; the two empty-text toasts differ in their number of
        // dots, three here and two for the ask screen.
        assertEquals("评论内容不能为空...", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.WritingAsk_rl).performClick();
        Intent asked = shadowOf(a).getNextStartedActivityForResult().intent;
        PutQuestionsActivity put = start(PutQuestionsActivity.class, asked);
        put.findViewById(R.id.Submit_btn).performClick();
        assertEquals("评论内容不能为空..", ShadowToast.getTextOfLatestToast());
        // The empty ask leaves PutQuestionsActivity open; its intent is kept so result 10 can be
        // handed back once the posts are seeded.
        assertFalse(put.isFinishing());

        // Ten posts a page: scrolling to the end loads the next page.
        for (int i = 1; i <= 11; i++) {
            Data.Comment c = new Data.Comment();
            c.ID = "P" + i;
            c.ClassOrSyncClass = "L1";
            c.ContextType = "0";
            c.Context_Phone = "问题" + i;
            server.data().comments.add(c);
        }
        shadowOf(a).receiveResult(asked, 10, null);
        // The first page shows ten rows, newest first; the second page must bring 问题1 and the
        // original post CM1, making twelve.
        waitRows(list, 10);
        // A load-more that fails asks for the same page again.
        failLoadMore(list);
        list.scrollBy(0, 100000);
        final BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return adapter.getData().size() == 12;
            }
        });
        assertEquals("问题1", ((CommontsData) adapter.getData().get(10)).getContext_Phone());
        assertEquals("CM1", ((CommontsData) adapter.getData().get(11)).getID());
    }

    /** A question the server does not take is told, not passed off as posted. */
    @Test
    public void failedQuestionIsTold() {
        login(PHONE, PASSWORD);
        CourseDetailsActivity a = openQuestions(1);
        a.findViewById(R.id.WritingAsk_rl).performClick();
        PutQuestionsActivity put = start(PutQuestionsActivity.class, shadowOf(a).getNextStartedActivityForResult().intent);
        ((EditText) put.findViewById(R.id.comment_edit)).setText("服务器不在时的提问");
        // The server goes down after the text is entered and just before submit, so only the post
        // request meets the failure.
        server.down = true;
        put.findViewById(R.id.Submit_btn).performClick();
        waitToast("提问失败，请重新提交");
    }
}
