/*
 * Inflates the loading layout, writes the message into its tip text and wraps the view in a
 * title-less dialog with a transparent window.
 */
package com.example.jc.a25xh.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.example.jc.a25xh.R;

/**
 * Builds the loading dialog. It is not shown here: callers call show() and dismiss().
 */
public class WeiboDialogUtils {

    public static Dialog createLoadingDialog(Context context, String msg) {
        View view = LayoutInflater.from(context).inflate(R.layout.weibo_loading_dialog, null);
        TextView tipText = (TextView) view.findViewById(R.id.loading_tip_tv);
        tipText.setText(msg);
        Dialog loadingDialog = new Dialog(context);
        // The no-title feature has to be requested before setContentView; Android rejects the
        // request afterwards.
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(view);
        // The back key dismisses the dialog, but a touch outside it does not.
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
        if (loadingDialog.getWindow() != null) {
            loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        return loadingDialog;
    }
}
