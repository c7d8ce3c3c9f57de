/*
 * Stacks a tab row, a one-pixel divider and a container that fills the rest of the height.
 * setDropMenu fills the row with equal-width tabs and puts the content, a dimming mask and a frame
 * of panels into the container in that order, so panels draw over the mask and the mask draws over
 * the content. current_tab_position is the shared state: switchMenu opens panel i for tab i and
 * records i, and closeMenu or a tap on the mask resets it to -1.
 */
package com.example.jc.a25xh.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jc.a25xh.R;

import java.util.List;

/**
 * 下拉筛选菜单：上面一排标签，点击标签在内容上方展开对应的筛选面板
 */
public class DropMenu extends LinearLayout {

    /**
     * 标签栏。Callers hide it (View.GONE) on pages that have no filter.
     */
    public LinearLayout tabMenuView;

    //内容、遮罩和弹出面板叠放在这里
    private FrameLayout containerView;

    /**
     * popupMenuViews and maskView stay null until setDropMenu runs; before then no tab exists, so
     * switchMenu cannot run.
     */
    private FrameLayout popupMenuViews;

    private View maskView;

    //标签栏下的分隔线，setDropMenu 之前不显示（没有标签、没有内容的菜单什么都不画）
    private View divider;

    //当前展开的标签，-1 表示全部收起
    private int current_tab_position = -1;


    public DropMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        tabMenuView = new LinearLayout(context);
        tabMenuView.setOrientation(HORIZONTAL);
        tabMenuView.setBackgroundColor(ContextCompat.getColor(context, R.color.drop_menu_background));
        addView(tabMenuView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        divider = new View(context);
        divider.setBackgroundColor(ContextCompat.getColor(context, R.color.drop_menu_divider));
        divider.setVisibility(GONE);
        addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, 1));

        containerView = new FrameLayout(context);
        // Height 0 with weight 1 gives the container all the height left below the tab row and the
        // divider.
        addView(containerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }


    /**
     * 初始化菜单
     *
     * @param tabTexts    标签文字，和 popupViews 一一对应
     * @param popupViews  每个标签展开的面板
     * @param contentView 标签栏下面的内容，原样加入（调用方保留了其中的 view）
     */
    public void setDropMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        // Clearing both rows lets setDropMenu run again with the same content view. Popup views
        // from an earlier call still sit in the old panel frame, so passing them again makes
        // addView throw, and so does a content view that already has a parent.
        tabMenuView.removeAllViews();
        containerView.removeAllViews();
        current_tab_position = -1;
        divider.setVisibility(VISIBLE);

        for (int i = 0; i < tabTexts.size(); i++) {
            addTab(tabTexts.get(i), i);
        }

        containerView.addView(contentView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // 遮罩：点击收起菜单
        maskView = new View(getContext());
        maskView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.drop_menu_mask));
        maskView.setVisibility(GONE);
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                closeMenu();
            }
        });
        containerView.addView(maskView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        popupMenuViews = new FrameLayout(getContext());
        popupMenuViews.setVisibility(GONE);
        // Panels are matched to tabs by index. A tab without a panel opens the mask over an empty
        // frame, and extra panels are never shown.
        for (int i = 0; i < popupViews.size(); i++) {
            View popupView = popupViews.get(i);
            popupView.setVisibility(GONE);
            popupMenuViews.addView(popupView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // The panel frame wraps its height and sits at the top of the container, so the mask stays
        // visible and tappable below the open panel.
        containerView.addView(popupMenuViews, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void addTab(String text, final int position) {
        TextView tab = new TextView(getContext());
        tab.setText(text);
        tab.setSingleLine();
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // 12 dp becomes pixels for the screen, e.g. 24 px on a density of 2.0.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        tab.setPadding(padding, padding, padding, padding);
        setTabState(tab, false);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                switchMenu(position);
            }
        });
        // Width 0 with weight 1 splits the row equally, e.g. three tabs each take a third.
        tabMenuView.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    private void setTabState(TextView tab, boolean open) {
        tab.setTextColor(ContextCompat.getColor(getContext(),
                open ? R.color.drop_menu_tab_selected : R.color.drop_menu_tab_normal));
        tab.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                open ? android.R.drawable.arrow_up_float : android.R.drawable.arrow_down_float, 0);
    }

    /**
     * 点击标签：再次点击已展开的标签时收起，否则展开这个标签的面板
     */
    private void switchMenu(int position) {
        if (position == current_tab_position) {
            closeMenu();
            return;
        }
        // Example: with tab 0 open, tapping tab 1 resets tab 0's colour and arrow, shows only
        // panel 1 and sets the position to 1; tapping tab 1 again closes everything.
        if (current_tab_position != -1) {
            setTabState((TextView) tabMenuView.getChildAt(current_tab_position), false);
        }
        for (int i = 0; i < popupMenuViews.getChildCount(); i++) {
            popupMenuViews.getChildAt(i).setVisibility(i == position ? VISIBLE : GONE);
        }
        setTabState((TextView) tabMenuView.getChildAt(position), true);
        popupMenuViews.setVisibility(VISIBLE);
        maskView.setVisibility(VISIBLE);
        current_tab_position = position;
    }

    /**
     * 改变当前展开标签的文字；没有展开的标签时不做任何事
     */
    public void setTabText(String text) {
        if (current_tab_position != -1) {
            ((TextView) tabMenuView.getChildAt(current_tab_position)).setText(text);
        }
    }

    /**
     * 收起菜单，可重复调用
     */
    public void closeMenu() {
        // The -1 check makes repeated calls return without touching anything, and so do calls made
        // before setDropMenu while the mask and panel frame are still null.
        if (current_tab_position == -1) {
            return;
        }
        setTabState((TextView) tabMenuView.getChildAt(current_tab_position), false);
        popupMenuViews.setVisibility(GONE);
        maskView.setVisibility(GONE);
        current_tab_position = -1;
    }
}
