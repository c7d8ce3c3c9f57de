/*
 * Shows centred toasts through one shared Toast on the application context. A new message replaces
 * the current text instead of queuing another toast.
 */
package com.example.jc.a25xh.utils;

import android.view.Gravity;
import android.widget.Toast;

import com.example.jc.a25xh.MyApplication.MyApplication;

public class ToastUtils {

    /**
     * Created lazily by whichever show method runs first, then reused by both.
     */
    private static Toast mToast;

    public static void showLong(String mNotice) {

        if (mToast == null) {
            mToast = Toast.makeText(MyApplication.getApplication(), mNotice, Toast.LENGTH_LONG);
        } else {
            // Reuse changes only the text, so the toast keeps the duration it was first created
            // with.
            mToast.setText(mNotice);
        }
        // Gravity is set again on each call, both for a new toast and for the reused one.
        mToast.setGravity(Gravity.CENTER,0,0);

        mToast.show();
    }

    public static void showShort(String notice) {

        if (mToast == null) {
            mToast = Toast.makeText(MyApplication.getApplication(), notice, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(notice);
        }
        mToast.setGravity(Gravity.CENTER,0,0);
        mToast.show();

    }
}
