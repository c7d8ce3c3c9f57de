package com.example.jc.a25xh.ui;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JZVideoPlayerStandard;

/**
 * The player of Mp4PlayerActivity's layout; it keeps the standard player's behaviour.
 */
public class MyJCVideoPlayerStandard extends JZVideoPlayerStandard {

    public MyJCVideoPlayerStandard(Context context) {
        super(context);
    }

    public MyJCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
