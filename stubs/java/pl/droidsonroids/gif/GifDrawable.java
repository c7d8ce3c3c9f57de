/*
 * Stand-in for android-gif-drawable's GifDrawable: it decodes the GIF resource's first frame with Android's
 * own decoder and shows it still; the animation counts as completed once, when first drawn.
 * The served library loads native code built for Android only, so it cannot run under Robolectric; see README.
 */
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GifDrawable extends BitmapDrawable {
    private final List<AnimationListener> listeners = new ArrayList<>();
    private boolean completed;

    public GifDrawable(Resources res, int id) throws IOException {
        super(res, decode(res, id));
    }

    private static Bitmap decode(Resources res, int id) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeResource(res, id);
        if (bitmap == null) {
            throw new IOException("cannot decode gif resource " + id);
        }
        return bitmap;
    }

    public void addAnimationListener(AnimationListener listener) {
        listeners.add(listener);
    }

    public int getCurrentPosition() {
        return 0;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (!completed) {
            completed = true;
            for (AnimationListener listener : listeners) {
                listener.onAnimationCompleted(0);
            }
        }
    }
}
