package com.example.jc.a25xh.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 图片选择网格的布局管理器。The support library's GridLayoutManager already measures all rows
 * when the RecyclerView's height is wrap_content, so nothing is overridden.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
