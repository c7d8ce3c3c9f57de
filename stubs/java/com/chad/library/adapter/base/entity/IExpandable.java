// Stand-in for BRVAH's IExpandable: an item whose sub items the adapter's expand/collapse show
// and hide, written from this app's calls (entity.Level0Item).
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    int getLevel();
}
