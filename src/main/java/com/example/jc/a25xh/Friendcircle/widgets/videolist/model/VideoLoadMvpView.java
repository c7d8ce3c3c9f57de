package com.example.jc.a25xh.Friendcircle.widgets.videolist.model;

import android.media.MediaPlayer;

import com.example.jc.a25xh.Friendcircle.widgets.videolist.widget.TextureVideoView;

public interface VideoLoadMvpView {

    /**
     * get the video view to start later
     * @return
     */
    TextureVideoView getVideoView();

    /**
     * call when video is prepared
     * @param player
     */
    void videoPrepared(MediaPlayer player);

    /**
     * Gets a path when the video source is ready; unlike videoPrepared, no MediaPlayer is passed.
     */
    void videoResourceReady(String loadingPath);

    /**
     * call when video is stopped
     */
    void videoStopped();

    /**
     * call when video begins
     */
    void videoBeginning();
}
