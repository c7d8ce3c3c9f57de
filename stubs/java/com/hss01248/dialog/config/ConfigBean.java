// Stand-in for the dialog library's ConfigBean (com.hss01248.dialog.config), written from the app's callers.
package com.hss01248.dialog.config;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;

/**
 * What a StyledDialog builder collected; show() builds it as an AlertDialog on the top activity.
 * The first button goes on the left, the second on the right, a third in the neutral place; a
 * button with empty text is left out.
 */
public class ConfigBean {

    public static final int TYPE_ALERT = 0;
    public static final int TYPE_INPUT = 1;

    final int type;
    final MyDialogListener listener;
    public CharSequence title;
    public CharSequence msg;
    public CharSequence hint1;
    public CharSequence hint2;
    CharSequence[] btnTexts = {"取消", "确定"};

    public ConfigBean(int type, MyDialogListener listener) {
        this.type = type;
        this.listener = listener;
    }

    public ConfigBean setBtnText(CharSequence... texts) {
        btnTexts = texts;
        return this;
    }

    public Dialog show() {
        Activity activity = StyledDialog.getTopActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title);
        final EditText input1 = new EditText(activity);
        final EditText input2 = new EditText(activity);
        if (type == TYPE_INPUT) {
            LinearLayout fields = new LinearLayout(activity);
            fields.setOrientation(LinearLayout.VERTICAL);
            int pad = (int) (20 * activity.getResources().getDisplayMetrics().density);
            fields.setPadding(pad, pad / 2, pad, 0);
            input1.setHint(hint1);
            fields.addView(input1);
            if (!TextUtils.isEmpty(hint2)) {
                input2.setHint(hint2);
                fields.addView(input2);
            }
            builder.setView(fields);
        } else {
            builder.setMessage(msg);
        }
        DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener == null) {
                    return;
                }
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    if (type == TYPE_INPUT) {
                        listener.onGetInput(input1.getText(), input2.getText());
                    }
                    listener.onFirst();
                } else if (which == DialogInterface.BUTTON_POSITIVE) {
                    listener.onSecond();
                } else {
                    listener.onThird();
                }
            }
        };
        // The platform lays buttons out as neutral, negative, positive from the left.
        if (btnTexts.length > 0 && !TextUtils.isEmpty(btnTexts[0])) {
            builder.setNegativeButton(btnTexts[0], click);
        }
        if (btnTexts.length > 1 && !TextUtils.isEmpty(btnTexts[1])) {
            builder.setPositiveButton(btnTexts[1], click);
        }
        if (btnTexts.length > 2 && !TextUtils.isEmpty(btnTexts[2])) {
            builder.setNeutralButton(btnTexts[2], click);
        }
        return builder.show();
    }
}
