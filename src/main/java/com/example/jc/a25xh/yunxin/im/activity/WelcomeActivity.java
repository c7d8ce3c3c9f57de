package com.example.jc.a25xh.yunxin.im.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.example.jc.a25xh.MainActivity;

/**
 * Launcher: marks the process as started normally, opens MainActivity and closes itself.
 */
public class WelcomeActivity extends Activity {

    /**
     * Set once this process has passed through here. BaseActivity reads it to tell a normal start
     * from a screen the system restores after killing the process.
     */
    public static boolean isStarted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isStarted = true;
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
