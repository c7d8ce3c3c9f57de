/*
 * Empty subclass of the Umeng WeChat callback activity, so all of its behaviour comes from
 * WXCallbackActivity.
 */
package com.example.jc.a25xh.Share.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
