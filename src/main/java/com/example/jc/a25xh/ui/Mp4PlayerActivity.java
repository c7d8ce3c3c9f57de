/*
 * Full-screen landscape video player. onCreate and onResume both lock the screen to landscape, and
 * onCreate also hides the status bar. initView reads the "VideoAddress" and "SyncClassName" extras
 * from the starting intent and sets up the player in full-screen mode. It then starts playback by
 * clicking the player's start button from code. onPause releases every video player, so playback
 * stops whenever the screen leaves the foreground.
 */
package com.example.jc.a25xh.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import cn.jzvd.JZVideoPlayer;

import com.example.jc.a25xh.R;
import com.example.jc.a25xh.base.BaseActivity;
import com.gyf.barlibrary.ImmersionBar;

public class Mp4PlayerActivity extends BaseActivity {
    MyJCVideoPlayerStandard myJCVideoPlayerStandard;
    Intent mIntent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        //强制为横屏
        super.onCreate(savedInstanceState);
        // Applied after super.onCreate, so the orientation request is made on the created
        // activity.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        //隐藏状态栏
        ImmersionBar.hideStatusBar(getWindow());
    }


    @Override
    public void onResume() {
        //强制为横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // Landscape is requested again before super.onResume, so a return to this screen stays in
        // landscape.
        super.onResume();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.mp4_player_activity;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        mIntent = getIntent();
        // The layout's videoplayer view must be a MyJCVideoPlayerStandard, or this cast throws.
        myJCVideoPlayerStandard = (MyJCVideoPlayerStandard) findViewById(R.id.videoplayer);
        // The address extra is the source. The class-name extra goes as the player's extra setUp
        // argument.
        myJCVideoPlayerStandard.setUp(mIntent.getStringExtra("VideoAddress"),
                JZVideoPlayer.SCREEN_WINDOW_FULLSCREEN, mIntent.getStringExtra("SyncClassName"));
        // A programmatic click starts playback as soon as the view is ready, with no tap needed.
        myJCVideoPlayerStandard.startButton.performClick();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void Request() {

    }

    @Override
    public void onClick(View v) {

    }
    @Override
    public void onPause() {
        super.onPause();
        // Stops and frees all players, not just this one.
        JZVideoPlayer.releaseAllVideos();
    }
}
