// Stand-in for the card pager library's CardViewPager (com.crazysunj.cardslideview), written from the app's callers.
package com.crazysunj.cardslideview;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewPager of cards whose views come from a CardHandler. The pages are plain views, so the
 * FragmentManager given to bind is not used. setCardMargin sets the gap between cards in dp.
 */
public class CardViewPager extends ViewPager {

    public static final int MODE_CARD = 0;

    public CardViewPager(Context context) {
        super(context);
    }

    public CardViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCardMargin(float margin) {
        setPageMargin((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margin,
                getResources().getDisplayMetrics()));
    }

    public <T> void bind(FragmentManager fm, final CardHandler<T> handler, List<T> data) {
        final List<T> items = new ArrayList<>(data);
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = handler.onBind(getContext(), items.get(position), position, MODE_CARD);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }
}
