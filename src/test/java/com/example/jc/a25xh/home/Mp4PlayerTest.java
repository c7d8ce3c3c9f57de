/*
 * Opens the small class tab, taps the first video and builds Mp4PlayerActivity from the Intent
 * that MainActivity started. The test checks the landscape orientation, the URL and title loaded
 * into the JZVideoPlayerStandard view, and the player's registration with JZVideoPlayerManager. It
 * then pauses the activity and checks that the player is reset and unregistered.
 */
package com.example.jc.a25xh.home;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;

import com.example.jc.a25xh.Fragment.SmallClassFragment;
import com.example.jc.a25xh.MainActivity;
import com.example.jc.a25xh.R;
import com.example.jc.a25xh.ui.Mp4PlayerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;
import cn.jzvd.JZVideoPlayerStandard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** Job 7: the full-screen video player. */
public class Mp4PlayerTest extends HomeTest {

    @Test
    public void playsTheVideoInLandscapeAndReleasesItOnPause() {
        // On WiFi: on a mobile network the player library first asks whether to go on.
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected WiFi network info (subtype 0, available) replaces the active network before
        // anything starts, so the mobile-network prompt never appears.
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.tab_imag_Small_rb).performClick();
        RecyclerView list = list(page(main, SmallClassFragment.class), R.id.MobileMainClasses_tv);
        waitRows(list, 3);
        row(list, 0).performClick();
        // setup() takes the activity through create, start and resume with the Intent MainActivity
        // fired, so the player is already built when it is read.
        ActivityController<Mp4PlayerActivity> player = Robolectric.buildActivity(Mp4PlayerActivity.class, next(main)).setup();

        Mp4PlayerActivity activity = player.get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        JZVideoPlayerStandard video = activity.findViewById(R.id.videoplayer);
        assertEquals("http://www.media.example/short/w1.mp4", video.getCurrentUrl());
        assertEquals("一分钟学会合并同类项", video.titleTextView.getText().toString());
        // Right after setup the player is only preparing. The test does not wait for playback.
        assertEquals(JZVideoPlayer.CURRENT_STATE_PREPARING, video.currentState);
        assertSame(video, JZVideoPlayerManager.getCurrentJzvd());

        // Pausing must stop the video: the state returns to NORMAL and the manager no longer holds
        // a current player.
        player.pause();
        assertEquals(JZVideoPlayer.CURRENT_STATE_NORMAL, video.currentState);
        assertNull(JZVideoPlayerManager.getCurrentJzvd());
    }
}
