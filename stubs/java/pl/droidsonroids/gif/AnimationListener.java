/*
 * Stand-in for android-gif-drawable's AnimationListener. The served library loads native code built for
 * Android only, so it cannot run under Robolectric, the app's host here; see README.
 */
package pl.droidsonroids.gif;

public interface AnimationListener {
    void onAnimationCompleted(int loopNumber);
}
