package com.example.jc.a25xh.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 滚动文字。Only declared as a field type (HomeTapedClassroomFragment); nothing sets or calls it.
 */
public class ScollTextView extends TextView {

    public ScollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
