// Stand-in for ScrollableLayout (com.scrollablelayout), written from the app's callers.
package com.scrollablelayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A vertical LinearLayout whose child 0 is a header that scrolls away. A ViewPager among the direct
 * children is sized to fill the layout once the header is gone. A vertical drag scrolls the layout
 * while the header is (partly) shown: upward until the header is gone, downward only while the
 * current page's scrollable view (see ScrollableHelper) is at its top. Other touches go to the
 * children.
 */
public class ScrollableLayout extends LinearLayout {

    private final ScrollableHelper helper = new ScrollableHelper();
    private final int touchSlop;
    private ViewPager viewPager;
    private int maxY;
    private float downX;
    private float downY;
    private float lastY;
    private boolean dragging;

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public ScrollableHelper getHelper() {
        return helper;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ViewPager) {
                viewPager = (ViewPager) getChildAt(i);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        View header = getChildAt(0);
        maxY = header == null || header.getVisibility() == GONE ? 0 : header.getMeasuredHeight();
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            return;
        }
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (viewPager != null) {
            int others = getPaddingTop() + getPaddingBottom();
            for (int i = 1; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != viewPager && child.getVisibility() != GONE) {
                    LayoutParams lp = (LayoutParams) child.getLayoutParams();
                    others += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
                }
            }
            LayoutParams lp = (LayoutParams) viewPager.getLayoutParams();
            int pagerHeight = Math.max(0, height - others - lp.topMargin - lp.bottomMargin);
            viewPager.measure(MeasureSpec.makeMeasureSpec(viewPager.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(pagerHeight, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(getMeasuredWidth(), height);
        scrollTo(0, getScrollY());
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, Math.max(0, Math.min(y, maxY)));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastY = downY;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (!dragging && Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx)) {
                    boolean up = dy < 0;
                    if ((up && getScrollY() < maxY) || (!up && getScrollY() > 0 && helper.isTop())) {
                        dragging = true;
                        lastY = ev.getY();
                    }
                }
                break;
            default:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                int delta = (int) (lastY - ev.getY());
                // A drag moves the layout only as far as the finger travels, and it stops when the
                // finger lifts. Unlike ScrollableLayout, this stub has no fling that goes on
                // scrolling with the release velocity.
                scrollBy(0, delta);
                lastY -= delta;
                return true;
            default:
                dragging = false;
                return true;
        }
    }
}
