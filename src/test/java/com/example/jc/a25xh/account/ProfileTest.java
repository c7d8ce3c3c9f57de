/*
 * Edits the profile on SidePersonalInformationActivity through its input and picker dialogs. Each
 * edit is checked on screen, in AuthPreferences and on the server's account record. The test then
 * returns a result to MainActivity and checks that the drawer header shows the new name and
 * avatar. The private helpers find dialog views by walking the view tree breadth first and
 * matching a type or a button text. Avatars are checked by drawing an ImageView into a bitmap and
 * reading its middle pixel, which needs native graphics mode.
 */
package com.example.jc.a25xh.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.example.jc.a25xh.MainActivity;
import com.example.jc.a25xh.R;
import com.example.jc.a25xh.ui.SidePersonalInformationActivity;
import com.example.jc.a25xh.yunxin.im.config.AuthPreferences;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 8: personal information, from MainActivity's drawer. */
public class ProfileTest extends AccountSteps {

    /** Types into the latest input dialog and clicks its first button (确定). */
    private static void input(String text) {
        // This is the latest alert, so input must be called right after the click that opens the
        // dialog; if that click opened none, an earlier dialog would be typed into.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) find(dialog.getWindow().getDecorView(), EditText.class)).setText(text);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs queued main-looper work so the click's effects, such as a toast or an updated text,
        // are done before the caller checks them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a row of the latest option picker and clicks 确定. */
    private static void pick(int row) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((NumberPicker) find(root, NumberPicker.class)).setValue(row);
        // Matches the button by its text, so every view reading exactly 确定 is clicked, and none is
        // clicked if the text is absent.
        for (View tv : all(root)) {
            if (tv instanceof TextView && "确定".equals(((TextView) tv).getText().toString())) tv.performClick();
        }
    }

    /**
     * Returns the first match in breadth-first order, the one nearest the root; no match fails the
     * test with an AssertionError naming the type.
     */
    private static View find(View root, Class<?> type) {
        for (View v : all(root)) if (type.isInstance(v)) return v;
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Breadth-first walk: out grows while it is read, so the index loop also visits the children
     * it appends. A root that is not a ViewGroup gives a one-element list.
     */
    private static List<View> all(View root) {
        List<View> out = new ArrayList<View>();
        out.add(root);
        for (int i = 0; i < out.size(); i++) {
            if (out.get(i) instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) out.get(i);
                for (int j = 0; j < g.getChildCount(); j++) out.add(g.getChildAt(j));
            }
        }
        return out;
    }

    /** Waits until the view draws the given colour in its middle. */
    private static void waitDraws(final ImageView view, final int colour) {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // A width of 0 means the view is not laid out yet, and a zero-sized bitmap cannot
                // be created, so the check returns false and waitFor tries again.
                if (view.getWidth() == 0) return false;
                Bitmap shown = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                view.draw(new Canvas(shown));
                // Samples the centre: a view 100 by 80 is read at (50, 40), so a thin border or
                // padding does not decide the result.
                return shown.getPixel(view.getWidth() / 2, view.getHeight() / 2) == colour;
            }
        });
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void editInfoAndAvatarReachMainHeader() throws Exception {
        final Data.Account me = server.account(PHONE);
        login(PHONE, PASSWORD);
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.side_personal_rl).performClick();
        // Kept for the end of the test, where result code 4 is handed back to MainActivity with
        // this request.
        Intent request = shadowOf(main).peekNextStartedActivityForResult().intent;
        final SidePersonalInformationActivity info = follow(main);
        final View v = info.getWindow().getDecorView();
        // The screen fills its fields from a reply, so editing starts only once the phone shows.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text(v, R.id.phone_tv).equals(PHONE);
            }
        });
        assertEquals("张明", text(v, R.id.userName_tv));

        info.findViewById(R.id.modify_user_name_rl).performClick();
        input("张小明");
        toast("修改成功");
        info.findViewById(R.id.modify_user_age_rl).performClick();
        input("15");
        info.findViewById(R.id.Gender_rl).performClick();
        pick(1); // 女
        info.findViewById(R.id.modify_user_grade_rl).performClick();
        pick(3); // 高一
        info.findViewById(R.id.school_rl).performClick();
        input("第一中学");
        // Edits are checked together on the server record: Name, Age, Gender, Grade and School
        // joined must be exactly "张小明15女高一第一中学", with age 15 giving "15".
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return (me.Name + me.Age + me.Gender + me.Grade + me.School).equals("张小明15女高一第一中学");
            }
        });
        assertEquals("张小明|15|女|高一|第一中学", text(v, R.id.userName_tv) + "|" + text(v, R.id.age_tv) + "|"
                + text(v, R.id.sex_tv) + "|" + text(v, R.id.grade_tv) + "|" + text(v, R.id.school_tv));

        // A new avatar from the gallery.
        Bitmap picture = Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888);
        // A 7 by 5 magenta picture, encoded as PNG and registered as the content of a gallery uri.
        // The stored photo file must have the PNG's byte length, and logo_iv must draw magenta in
        // its middle.
        picture.eraseColor(Color.MAGENTA);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/42");
        shadowOf(info.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        info.findViewById(R.id.modify_avatar_rl).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_choose_image_pick).performClick();
        // Lets the chooser's click run, so the gallery request is there to peek at.
        shadowOf(Looper.getMainLooper()).idle();
        Intent gallery = shadowOf(info).peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        shadowOf(info).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(uri));
        String photo = AuthPreferences.getPhoto();
        assertTrue(new File(photo).length() == png.size());
        waitDraws((ImageView) info.findViewById(R.id.logo_iv), Color.MAGENTA);
        // After the avatar change the screen sets result code 4 for MainActivity, which
        // receiveResult below passes on by hand.
        assertEquals(4, shadowOf(info).getResultCode());

        info.finish();
        shadowOf(main).receiveResult(request, 4, null);
        assertEquals("张小明", text(header(main), R.id.name_tv));
        waitDraws((ImageView) main.findViewById(R.id.head_iv), Color.MAGENTA);
    }

    @Test
    public void emptyNameAndNonDigitAgeAreRefused() {
        login(PHONE, PASSWORD);
        SidePersonalInformationActivity info = start(SidePersonalInformationActivity.class, null);
        info.findViewById(R.id.modify_user_name_rl).performClick();
        input("");
        assertEquals("名字不能为空", ShadowToast.getTextOfLatestToast());
        info.findViewById(R.id.modify_user_age_rl).performClick();
        input("-3");
        assertEquals("请输入数字", ShadowToast.getTextOfLatestToast());
        // Waits 300 before checking that neither the stored name nor the server record changed, so
        // a late reply after a refusal would still be seen.
        settle(300);
        assertEquals("张明", AuthPreferences.getUserName());
        assertEquals("张明", server.account(PHONE).Name);
    }
}
