/*
 * Gives access to the list's items by position, together with their count, so callers can look up
 * the ListItem to activate or deactivate.
 */
package com.example.jc.a25xh.Friendcircle.widgets.videolist.visibility.scroll;

import com.example.jc.a25xh.Friendcircle.widgets.videolist.visibility.items.ListItem;

/**
 * ListItem 显示行为提供类
 */
public interface ItemsProvider {

    int listItemSize();


    ListItem getListItem(int position);
}
