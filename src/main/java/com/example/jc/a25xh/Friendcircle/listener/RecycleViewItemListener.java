/*
 * Callback for list item taps; the long-press variant returns a boolean to its caller.
 */
package com.example.jc.a25xh.Friendcircle.listener;

public interface RecycleViewItemListener {
    void onItemClick(int itemPostion);
    boolean onItemLongClick(int position);
}
