/*
 * Shows a live stream in an embedded video player. start() packs the live name and pull URL into
 * the Intent under the two keys below; initView reads them back, titles both the bar and the
 * player with the name, and starts playback at once. Back is offered to the player before the
 * screen, and onPause releases the player, so playback stops whenever the screen leaves the
 * foreground.
 */
package com.example.jc.a25xh.yunxin.entertainment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.BindView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.example.jc.a25xh.R;
import com.example.jc.a25xh.base.BaseActivity;
import com.example.jc.a25xh.widget.TitleBar;

/**
 * Live class viewer: shows the live name and plays the pull URL. roomId and syncClassId belong
 * to the classroom features (chat room, class messages), which this viewer does not have.
 */
public class AudienceActivity extends BaseActivity {

    /**
     * Keys shared by start() and initView; both sides must use the same constants.
     */
    private static final String EXTRA_LIVE_NAME = "liveName";
    private static final String EXTRA_PULL_URL = "rtmpPullUrl";

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.videoplayer)
    JZVideoPlayerStandard videoplayer;

    public static void start(Context context, String roomId, String liveName, String rtmpPullUrl, String syncClassId) {
        Intent intent = new Intent(context, AudienceActivity.class);
        intent.putExtra(EXTRA_LIVE_NAME, liveName);
        intent.putExtra(EXTRA_PULL_URL, rtmpPullUrl);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.audience_activity;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(titleBar)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(true)
                .statusBarColor(R.color.white)
                .init();
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        String liveName = getIntent().getStringExtra(EXTRA_LIVE_NAME);
        titleBar.setText(liveName);
        titleBar.setRightVisibilityHide(View.GONE);
        titleBar.setLiftTitleBarimg(ContextCompat.getDrawable(AudienceActivity.this, R.drawable.icon_lift_back));
        // The live name doubles as the player's title; the player starts embedded, not full
        // screen.
        videoplayer.setUp(getIntent().getStringExtra(EXTRA_PULL_URL), JZVideoPlayer.SCREEN_WINDOW_NORMAL, liveName);
        // Starts playing as soon as the screen opens.
        videoplayer.startButton.performClick();
    }

    @Override
    protected void setListener() {
        // Only the left icon acts: it closes the screen.
        titleBar.setOnTitleBarClickListener(new TitleBar.TitleBarClickListener() {
            @Override
            public void Riggt() {

            }

            @Override
            public void Lift() {
                finish();
            }

            @Override
            public void search() {

            }
        });
    }

    @Override
    protected void Request() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onBackPressed() {
        // Leaves full screen first, if the player is in it.
        if (JZVideoPlayer.backPress()) {
            // The player consumed back, so the screen stays.
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback through the player library's static release call before the screen goes
        // to the background.
        JZVideoPlayer.releaseAllVideos();
    }
}
