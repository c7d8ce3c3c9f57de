/*
 * Stand-in for android-gif-drawable's GifImageView: a plain ImageView that shows the GifDrawable set on it.
 * The served library loads native code built for Android only, so it cannot run under Robolectric; see README.
 */
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {
    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
