/*
 * A TextView subclass that adds nothing; with only the attribute constructor it is meant for
 * inflation from layouts.
 */
package com.example.jc.a25xh.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 直播列表中显示开播倒计时的 TextView（item_live_fragment 的 teacherName_tv）
 */
public class MyTextView extends TextView {

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
