// Stand-in for BRVAH's MultiItemEntity (BaseRecyclerViewAdapterHelper): an item that names its
// view type, written from this app's implementations.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
