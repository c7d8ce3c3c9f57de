/*
 * Switches a RelativeLayout between its XML children, a loading view and an empty view.
 * onFinishInflate records the XML children as content, while the loading and empty views are
 * inflated on first use, added on top and then reused. Each show method makes its own state
 * visible and hides the other two, skipping state views that were never created.
 */
package com.example.jc.a25xh.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.jc.a25xh.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载中 / 空数据 / 内容 三种状态的容器。XML 里写在它里面的子 view 就是内容。
 */
public class ProgressActivity extends RelativeLayout {

    //XML 中的子 view
    private List<View> contentViews = new ArrayList<>();

    private View loadingView;

    private View emptyView;


    public ProgressActivity(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Other views added from code after inflation are not in the content list, so they keep
     * whatever visibility they have across state changes.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the inflated children count as content; the state views are added later.
        for (int i = 0; i < getChildCount(); i++) {
            contentViews.add(getChildAt(i));
        }
    }

    /**
     * 显示加载中，隐藏内容
     */
    public void showLoading() {
        if (loadingView == null) {
            // Inflating against this layout without attaching it lets the layout be read in
            // context; addView then gives it full-size params.
            loadingView = LayoutInflater.from(getContext()).inflate(R.layout.progress_activity_loading, this, false);
            // It is added after the content children, so it is drawn above them.
            addView(loadingView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        setContentVisibility(false);
        loadingView.setVisibility(VISIBLE);
        if (emptyView != null) {
            emptyView.setVisibility(GONE);
        }
    }

    /**
     * 显示内容
     */
    public void showContent() {
        setContentVisibility(true);
        if (loadingView != null) {
            loadingView.setVisibility(GONE);
        }
        if (emptyView != null) {
            emptyView.setVisibility(GONE);
        }
    }

    /**
     * 显示空数据。空的 title / description 不显示。
     */
    public void showEmpty(Drawable emptyImageDrawable, String emptyTextTitle, String emptyTextContent) {
        if (emptyView == null) {
            emptyView = LayoutInflater.from(getContext()).inflate(R.layout.progress_activity_empty, this, false);
            addView(emptyView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        ((ImageView) emptyView.findViewById(R.id.progress_activity_empty_iv)).setImageDrawable(emptyImageDrawable);
        // Title and description are refreshed on each call, so a later call with null or empty
        // text hides a line shown before.
        setText((TextView) emptyView.findViewById(R.id.progress_activity_empty_title), emptyTextTitle);
        setText((TextView) emptyView.findViewById(R.id.progress_activity_empty_description), emptyTextContent);

        setContentVisibility(false);
        emptyView.setVisibility(VISIBLE);
        if (loadingView != null) {
            loadingView.setVisibility(GONE);
        }
    }

    private void setText(TextView textView, String text) {
        textView.setText(text);
        // TextUtils.isEmpty counts both null and the empty string as empty.
        textView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    private void setContentVisibility(boolean visible) {
        for (View view : contentViews) {
            view.setVisibility(visible ? VISIBLE : GONE);
        }
    }
}
