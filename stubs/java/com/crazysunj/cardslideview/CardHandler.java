// Stand-in for the card pager library's CardHandler (com.crazysunj.cardslideview), written from the app's callers.
package com.crazysunj.cardslideview;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

/** Makes the view of one card from its data. mode is always CardViewPager.MODE_CARD here. */
public interface CardHandler<T> extends Serializable {
    View onBind(Context context, T data, int position, int mode);
}
