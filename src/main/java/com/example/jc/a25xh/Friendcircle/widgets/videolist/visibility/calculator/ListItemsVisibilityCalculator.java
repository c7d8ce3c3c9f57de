/*
 * Contract for following list scrolling: onScrolled takes the scroll state, and onScrollStateIdle
 * is a separate hook for the idle state.
 */
package com.example.jc.a25xh.Friendcircle.widgets.videolist.visibility.calculator;

/**
 * ListItem 显示行为计算类
 */
public interface ListItemsVisibilityCalculator {

    void onScrolled(int scrollState);

    void onScrollStateIdle();
}
