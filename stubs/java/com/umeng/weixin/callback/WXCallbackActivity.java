// Plain stand-in for the UMeng WeChat callback activity (com.umeng.weixin.callback), not a rebuild: no WeChat calls back here.
package com.umeng.weixin.callback;

import android.app.Activity;
import android.os.Bundle;

/** Base of the app's wxapi.WXEntryActivity: with no WeChat result to handle, it just closes. */
public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
