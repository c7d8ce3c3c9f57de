/*
 * The dialog lives in a static field, so showProgressDialog and dismissProgressDialog work from
 * any caller without passing the dialog around.
 */
package com.example.jc.a25xh.yunxin.im.ui.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * One progress dialog at a time; showing a new one closes the previous.
 */
public class DialogMaker {

    private static ProgressDialog progressDialog;

    public static Dialog showProgressDialog(Context context, String title, String message, boolean canCancelable, DialogInterface.OnCancelListener listener) {
        dismissProgressDialog();
        progressDialog = new ProgressDialog(context);
        // A null title leaves the dialog untitled.
        if (title != null) {
            progressDialog.setTitle(title);
        }
        progressDialog.setMessage(message);
        progressDialog.setCancelable(canCancelable);
        progressDialog.setOnCancelListener(listener);
        progressDialog.show();
        return progressDialog;
    }

    public static void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even if the dialog was already closed, e.g. cancelled by the user, so the next
        // dismiss does nothing.
        progressDialog = null;
    }
}
