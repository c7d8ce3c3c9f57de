// Stand-in for ScrollableLayout's ScrollableHelper (com.scrollablelayout), written from the app's callers.
package com.scrollablelayout;

import android.view.View;

/**
 * Tells ScrollableLayout whether the inner scrollable view of the current page is at its top, so
 * that a downward drag first scrolls that view and only then brings the header back.
 */
public class ScrollableHelper {

    public interface ScrollableContainer {
        View getScrollableView();
    }

    private ScrollableContainer container;

    public void setCurrentScrollableContainer(ScrollableContainer container) {
        this.container = container;
    }

    public boolean isTop() {
        View view = container == null ? null : container.getScrollableView();
        return view == null || !view.canScrollVertically(-1);
    }
}
