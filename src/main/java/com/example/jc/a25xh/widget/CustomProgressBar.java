/*
 * Draws a rounded track across the whole view and, on top of it, a rounded bar whose width is
 * curProgress divided by maxProgress of the view's width. Each setter stores its value and
 * invalidates, so the next onDraw reflects it.
 */
package com.example.jc.a25xh.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.example.jc.a25xh.R;

/**
 * 课程进度条：灰色底条上画出 curProgress / maxProgress 的彩色部分
 */
public class CustomProgressBar extends View {

    private Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private RectF rect = new RectF();

    private int maxProgress;

    private int curProgress;


    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(ContextCompat.getColor(context, R.color.custom_progress_track));
        // The progress paint starts in the track colour, so the filled part only stands out once
        // setProgressColor has been called.
        progressPaint.setColor(ContextCompat.getColor(context, R.color.custom_progress_track));
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    public void setCurProgress(int curProgress) {
        this.curProgress = curProgress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        // A max of 0 (no lessons) draws only the track.
        if (maxProgress > 0 && curProgress > 0) {
            // Example: cur 3 and max 4 on a 200 px wide view give a ratio of 0.75 and a 150 px
            // bar, while cur 6 is capped at 1 and fills the full width.
            float ratio = Math.min(1f, (float) curProgress / maxProgress);
            rect.set(0, 0, getWidth() * ratio, getHeight());
            canvas.drawRoundRect(rect, radius, radius, progressPaint);
        }
    }
}
