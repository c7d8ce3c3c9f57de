package com.example.jc.a25xh.Friendcircle.widgets.videolist.visibility.scroll;

import android.view.View;

/**
 * list appearance description class
 */
public interface ItemsPositionGetter {

    /**
     * @return position of the last visible item (no matter if the item is fully or partially visible)
     */
    int getLastVisiblePosition();
    /**
     * Visible positions are list positions, while getChildAt and indexOfChild use child indices;
     * they differ once the list scrolls.
     */
    int getFirstVisiblePosition();
    int getChildCount();
    View getChildAt(int i);
    int indexOfChild(View child);
}
