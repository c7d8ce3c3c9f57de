// Plain stand-in for the UMeng share service (com.umeng.socialize), not a rebuild: no share app is reachable here.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/** The share service; with no share app there is no share flow to hand activity results to. */
public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
