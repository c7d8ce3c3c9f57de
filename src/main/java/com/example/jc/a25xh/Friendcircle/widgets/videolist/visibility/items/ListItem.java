/*
 * Contract for list entries that can be switched on and off: setActive gets the newly active view
 * and its position, and deactivate gets the current view and its position.
 */
package com.example.jc.a25xh.Friendcircle.widgets.videolist.visibility.items;

import android.view.View;

/**
 * ListItem 激活/停用接口
 */
public interface ListItem {

    void setActive(View newActiveView, int newActiveViewPosition);

    void deactivate(View currentView, int position);
}
