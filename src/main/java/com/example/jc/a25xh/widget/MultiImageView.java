/*
 * Lays images out in rows of three: setList rebuilds the rows and starts a Glide load for each
 * address, and onMeasure later turns the available width into one square size for every image.
 * Each click reports the image's index and the list last passed to setList, if a listener is set.
 */
package com.example.jc.a25xh.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 九宫格图片：每行 3 张正方形图片，点击回调位置和整个地址列表
 */
public class MultiImageView extends LinearLayout {

    private static final int COLUMNS = 3;

    //图片间距
    private int gap;

    private List<String> imagesList;

    private OnItemClickListener mOnItemClickListener;


    public interface OnItemClickListener {
        /**
         * @param position 被点击图片在 list 中的下标
         * @param list     setList 传入的地址列表
         */
        void onItemClick(View view, int position, List<String> list);
    }


    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // 4 dp converted to pixels, used both between images in a row and between rows.
        gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
    }

    /**
     * 设置图片地址；空列表时隐藏
     */
    public void setList(List<String> lists) {
        imagesList = lists;
        removeAllViews();
        if (lists == null || lists.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        LinearLayout row = null;
        for (int i = 0; i < lists.size(); i++) {
            // A new row starts at every multiple of three, e.g. five images give rows holding
            // indexes 0 to 2 and 3 to 4; row is never null here because index 0 always starts one.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            final int position = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, position, imagesList);
                    }
                }
            });
            // The size is set in onMeasure, once the width is known.
            row.addView(imageView, new LayoutParams(0, 0));
            Glide.with(getContext()).load(lists.get(i)).into(imageView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // Example: 300 px of inner width and an 8 px gap give (300 - 16) / 3 = 94 px squares, and
        // the integer division leaves the remaining 2 px empty at the right.
        int size = (width - gap * (COLUMNS - 1)) / COLUMNS;
        for (int r = 0; r < getChildCount(); r++) {
            LinearLayout row = (LinearLayout) getChildAt(r);
            ((LayoutParams) row.getLayoutParams()).topMargin = r == 0 ? 0 : gap;
            for (int c = 0; c < row.getChildCount(); c++) {
                LayoutParams params = (LayoutParams) row.getChildAt(c).getLayoutParams();
                params.width = size;
                params.height = size;
                params.leftMargin = c == 0 ? 0 : gap;
            }
        }
        // The parent measure runs after the sizes are written, so rows and images are measured
        // with them.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
