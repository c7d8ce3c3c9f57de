// Stand-in for SmartRefreshLayout (1.0.x API): a FrameLayout around one content view, written
// from this app's calls. autoRefresh() fires the refresh listener (posted, so a listener set
// just after it still gets it; one that finds no listener waits for the next one set, as the
// real layout reads its listener only when its auto-refresh animation ends); scrolling the
// content's list (the first RecyclerView in it) or the content itself to its end fires the
// load-more listener while load-more is enabled, not finished and not already running. No pull
// gesture and no header/footer drawing.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;
    private boolean mEnableLoadmore = true;
    private boolean mLoadmoreFinished;
    private boolean mDisableContentWhenRefresh;
    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mHooked;
    private boolean mRefreshPending;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        if (mRefreshPending) {
            mRefreshPending = false;
            autoRefresh();
        }
        return this;
    }

    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        mEnableLoadmore = enable;
        return this;
    }

    public SmartRefreshLayout setDisableContentWhenRefresh(boolean disable) {
        mDisableContentWhenRefresh = disable;
        return this;
    }

    public boolean autoRefresh() {
        post(new Runnable() {
            @Override
            public void run() {
                if (!mRefreshing && mRefreshListener != null) {
                    mRefreshing = true;
                    mRefreshListener.onRefresh(SmartRefreshLayout.this);
                } else if (mRefreshListener == null) {
                    mRefreshPending = true;
                }
            }
        });
        // Always true in this stub, even when a refresh is already running or no listener is set;
        // the real layout returns false from autoRefresh() when it is not idle or refresh is
        // disabled.
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        // Only clears the flag, at once; the real layout closes its header with an animation
        // before it is idle again.
        mRefreshing = false;
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmore() {
        mLoading = false;
        return this;
    }

    @Override
    public SmartRefreshLayout setLoadmoreFinished(boolean finished) {
        mLoadmoreFinished = finished;
        return this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mDisableContentWhenRefresh && mRefreshing) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mHooked || getChildCount() == 0) {
            return;
        }
        mHooked = true;
        RecyclerView list = findRecyclerView(getChildAt(0));
        if (list != null) {
            list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        loadmore();
                    }
                }
            });
        } else {
            final View content = getChildAt(0);
            content.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                private int lastScrollY;

                @Override
                public void onScrollChanged() {
                    int scrollY = content.getScrollY();
                    if (scrollY > lastScrollY && !content.canScrollVertically(1)) {
                        loadmore();
                    }
                    lastScrollY = scrollY;
                }
            });
        }
    }

    private void loadmore() {
        if (mEnableLoadmore && !mLoadmoreFinished && !mLoading && !mRefreshing && mLoadmoreListener != null) {
            mLoading = true;
            mLoadmoreListener.onLoadmore(this);
        }
    }

    private static RecyclerView findRecyclerView(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecyclerView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
