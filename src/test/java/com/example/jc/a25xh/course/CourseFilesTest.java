/*
 * Drives the course-files screens against the shared server's data: the files tab of a lesson's
 * details, the list of classes with files and its drop-down filters, and the topic screen a class
 * opens. Each test logs in (or not), starts a screen, then polls with waitFor, waitRows or
 * waitNames until requests have landed before it asserts. Tests change the server mid-run, either
 * by setting down so requests fail or by adding a file to its data. That change must come after
 * the first load and before the action whose request it is meant to affect. pick and waitNames
 * serve the three filter tests.
 */
package com.example.jc.a25xh.course;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.jc.a25xh.R;
import com.example.jc.a25xh.entity.ClasssTestData;
import com.example.jc.a25xh.ui.ClassTestActivit;
import com.example.jc.a25xh.ui.CourseDetailsActivity;
import com.example.jc.a25xh.ui.TopicSelectionActivity;
import com.example.jc.a25xh.widget.DropMenu;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 6: course files (the files tab, ClassTestActivit and TopicSelectionActivity). */
public class CourseFilesTest extends CourseTestBase {

    @Test
    public void downloadAClassFileAndOpenIt() throws Exception {
        login(PHONE, PASSWORD);
        CourseDetailsActivity a = CourseDetailsTest.openDetails("L1", "有理数的加减");
        ((ViewPager) a.findViewById(R.id.vp_scroll)).setCurrentItem(2);
        RecyclerView files = ((Fragment) ReflectionHelpers.getField(a, "mClassDataFragment")).getView().findViewById(R.id.classData_rv);
        // texts gathers every visible text in the list, so file names and each row's button label
        // are checked together.
        waitRows(files, 2);
        assertTrue(texts(files).containsAll(Arrays.asList("有理数练习.txt", "课堂笔记.txt", "下载")));

        // The first row's button starts a download, and the wait ends when its label turns from 下载
        // to 打开, the sign that the file is written.
        final Button button = files.getChildAt(0).findViewById(R.id.open_btn);
        button.performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return button.getText().toString().equals("打开");
            }
        });
        // The file is saved under the download folder of external storage, and its UTF-8 text must
        // equal the server file's content exactly.
        File saved = new File(Environment.getExternalStorageDirectory(), "download/有理数练习.txt");
        assertEquals("有理数加减练习\n1. (-3)+5=\n2. 7-(-2)=\n", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));

        // A second click on the same button opens instead of downloading: an ACTION_VIEW intent of
        // type text/plain whose URI has the app's FileProvider authority and ends in the file
        // name.
        button.performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("text/plain", open.getType());
        assertEquals("com.example.jc.a25xh.fileprovider", open.getData().getAuthority());
        assertEquals("有理数练习.txt", open.getData().getLastPathSegment());
    }

    @Test
    public void aFailedDownloadClosesItsDialogAndSaysSo() {
        login(PHONE, PASSWORD);
        CourseDetailsActivity a = CourseDetailsTest.openDetails("L1", "有理数的加减");
        ((ViewPager) a.findViewById(R.id.vp_scroll)).setCurrentItem(2);
        RecyclerView files = ((Fragment) ReflectionHelpers.getField(a, "mClassDataFragment")).getView().findViewById(R.id.classData_rv);
        waitRows(files, 2);
        // down is set only after both rows have loaded, so the list request succeeds and only the
        // download of row 1 fails.
        server.down = true;
        Button button = files.getChildAt(1).findViewById(R.id.open_btn);
        button.performClick();
        waitToast("下载失败");
        // After the failure toast, the latest dialog must be closed and the button must keep its
        // download label.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("下载", button.getText().toString());
    }

    /** F28: files that come with a later reload of the tabs are shown, not kept behind the empty view. */
    @Test
    public void filesThatComeLaterReplaceTheEmptyView() {
        // Ten coins are credited so that the order placed on this lesson further down can be paid.
        addCoins(PHONE, 10);
        login(PHONE, PASSWORD);
        CourseDetailsActivity a = CourseDetailsTest.openDetails("L4", "英语时态专题讲座");
        final View tab = ((Fragment) ReflectionHelpers.getField(a, "mClassDataFragment")).getView();
        // findViewById may return null until the empty view is added, hence the null check before
        // isShown.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return tab.findViewById(R.id.progress_activity_empty_iv) != null && tab.findViewById(R.id.progress_activity_empty_iv).isShown();
            }
        });
        // The file goes into the server's data only after the empty view is up, so the tab's first
        // load saw no files and only a later reload can bring this one.
        Data.FileItem file = new Data.FileItem();
        file.FileUploadID = "F9";
        file.TableID = "L4";
        file.Name = "时态表.txt";
        file.Url = "upload/file/L4/时态表.txt";
        file.FileType = "txt";
        file.Type = 1;
        file.Time = "2025-09-02 20:00";
        file.Content = "一般现在时\n";
        server.data().files.add(file);

        a.findViewById(R.id.orderNow_rl).performClick(); // ordering reloads the tabs
        // confirm clicks the order dialog's positive button and lets the queued work run.
        confirm();
        RecyclerView files = tab.findViewById(R.id.classData_rv);
        waitRows(files, 1);
        // Both checks matter: one row in the adapter alone would not prove that the list has
        // replaced the empty view.
        assertTrue(files.isShown());
        assertFalse(tab.findViewById(R.id.progress_activity_empty_iv).isShown());
    }

    /** Opens filter tab `tab` of the drop menu and picks entry `item`. */
    private static void pick(ClassTestActivit a, int tab, int item) {
        DropMenu menu = a.findViewById(R.id.dropDownMenu);
        // Clicking a tab header opens that tab's popup; tabMenuView's children are indexed by tab.
        menu.tabMenuView.getChildAt(tab).performClick();
        // The popups are reached by fixed child positions inside DropMenu (child 2, then child 2
        // of that), one popup per tab, each with a GridView of id constellation; performItemClick
        // with position and id both equal to item picks the entry.
        ViewGroup popups = (ViewGroup) ((ViewGroup) menu.getChildAt(2)).getChildAt(2);
        ((GridView) popups.getChildAt(tab).findViewById(R.id.constellation)).performItemClick(null, item, item);
    }

    /**
     * Waits until the adapter's data, not the laid-out rows, holds exactly these names in this
     * order, so an extra or a missing class also keeps it waiting.
     */
    private static void waitNames(final RecyclerView list, final String... names) {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                List<String> shown = new ArrayList<String>();
                for (Object row : ((BaseQuickAdapter) list.getAdapter()).getData()) shown.add(((ClasssTestData) row).getName());
                return shown.equals(Arrays.asList(names));
            }
        });
    }

    @Test
    public void classesWithFilesByFiltersOpenTheirFiles() {
        login(PHONE, PASSWORD);
        final ClassTestActivit a = start(ClassTestActivit.class, null);
        RecyclerView list = a.findViewById(R.id.classTest_rv);
        waitNames(list, "有理数的加减", "《背影》精读");

        // Entry 0 of each tab resets that filter, so each filter is checked and then cleared
        // before the next tab is tried.
        pick(a, 0, 3);
        waitNames(list, "《背影》精读");
        pick(a, 0, 0);
        waitNames(list, "有理数的加减", "《背影》精读");
        pick(a, 1, 2);
        waitNames(list, "有理数的加减");
        pick(a, 1, 0);
        waitNames(list, "有理数的加减", "《背影》精读");
        // None of the classes with files is bought yet: the empty view shows.
        pick(a, 2, 2);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return a.findViewById(R.id.progress_activity_empty_iv) != null && a.findViewById(R.id.progress_activity_empty_iv).isShown();
            }
        });
        // Entry 1 of the third tab brings both classes back, and the empty view must hide again.
        pick(a, 2, 1);
        waitNames(list, "有理数的加减", "《背影》精读");
        assertFalse(a.findViewById(R.id.progress_activity_empty_iv).isShown());

        // waitRows is still needed after waitNames because the click goes to a laid-out child
        // view, which exists only after layout.
        waitRows(list, 2);
        list.getChildAt(1).performClick();
        TopicSelectionActivity topic = follow(a);
        // The topic screen's last permission request must hold READ_EXTERNAL_STORAGE as its second
        // entry.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(topic).getLastRequestedPermission().requestedPermissions[1]);
        RecyclerView files = topic.findViewById(R.id.classData_rv);
        waitRows(files, 1);
        assertTrue(texts(files).containsAll(Arrays.asList("背影原文.txt", "下载")));
    }

    /** A grade whose subject grid lacks the picked subject drops that subject (F41). */
    @Test
    public void aGradeWithoutThePickedSubjectDropsIt() {
        // This test starts the list without logging in.
        final ClassTestActivit a = start(ClassTestActivit.class, null);
        RecyclerView list = a.findViewById(R.id.classTest_rv);
        waitNames(list, "有理数的加减", "《背影》精读");
        pick(a, 1, 4); // 物理: no class with files
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return a.findViewById(R.id.progress_activity_empty_iv) != null && a.findViewById(R.id.progress_activity_empty_iv).isShown();
            }
        });
        pick(a, 0, 1); // 七年级 offers 语文, 数学, 英语 only
        waitNames(list, "有理数的加减");
        DropMenu menu = a.findViewById(R.id.dropDownMenu);
        // The subject tab's header falls back to 课别, showing that the dropped subject pick was
        // cleared and not just hidden.
        assertEquals("课别", ((TextView) menu.tabMenuView.getChildAt(1)).getText().toString());
    }

    /** A filter whose request fails shows the list again instead of the loading view (F13). */
    @Test
    public void aFailedFilterShowsTheListAgain() {
        ClassTestActivit a = start(ClassTestActivit.class, null);
        final RecyclerView list = a.findViewById(R.id.classTest_rv);
        waitNames(list, "有理数的加减", "《背影》精读");
        // down is set after the first load, so only the filter's request fails.
        server.down = true;
        pick(a, 0, 3);
        // The ProgressActivity view is kept as an Object and its private loadingView is read by
        // reflection; the wait passes once that view is GONE and the list is shown again.
        final Object progress = a.findViewById(R.id.ProgressActivity);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                View loading = ReflectionHelpers.getField(progress, "loadingView");
                return loading != null && loading.getVisibility() == View.GONE && list.isShown();
            }
        });
    }
}
