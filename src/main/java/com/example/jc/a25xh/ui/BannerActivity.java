/*
 * Runs inside BaseActivity's fixed onCreate order: getLayoutId inflates the screen, Butter Knife
 * fills titleBar and webView, initImmersionBar styles the status bar, and initView configures and
 * loads the WebView. Only the title bar's back action does anything; the other hooks are left
 * empty.
 */
package com.example.jc.a25xh.ui;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.example.jc.a25xh.R;
import com.example.jc.a25xh.base.BaseActivity;
import com.example.jc.a25xh.widget.TitleBar;

/**
 * Shows the page of a "Web" banner: the "web" extra's URL in a WebView, under a title bar with
 * only a back button.
 */
public class BannerActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.banner_activity;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // titleBar is already bound here, because BaseActivity binds views before calling
        // initImmersionBar; init() applies the chain.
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
        titleBar.setText(getString(R.string.banner_title));
        titleBar.setRightVisibilityHide(View.GONE);
        titleBar.setLiftTitleBarimg(ContextCompat.getDrawable(BannerActivity.this, R.drawable.icon_lift_back));
        WebSettings seting = webView.getSettings();
        seting.setJavaScriptEnabled(true);
        seting.setUseWideViewPort(true);
        seting.setLoadWithOverviewMode(true);
        seting.setAllowFileAccess(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http(s) links stay in this WebView; other schemes are dropped.
                String scheme = Uri.parse(url).getScheme();
                if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                    view.loadUrl(url);
                }
                // Returning true stops the WebView's own handling of every link, so pages load
                // only through the explicit loadUrl above.
                return true;
            }
        });
        webView.loadUrl(getIntent().getStringExtra("web"));
    }

    @Override
    protected void setListener() {
        titleBar.setOnTitleBarClickListener(new TitleBar.TitleBarClickListener() {
            @Override
            public void Riggt() {

            }

            @Override
            public void Lift() {
                // Back closes the screen rather than stepping back through the WebView's history.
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
}
