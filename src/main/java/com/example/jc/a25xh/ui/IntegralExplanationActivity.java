/*
 * Shows the points explanation web page in a WebView, with a title bar whose left icon closes the
 * screen. initView sets up JavaScript, zoom and caching, loads the page, and installs a client
 * that keeps http and https links inside the same view.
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

public class IntegralExplanationActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.integral_explanation_activity;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(titleBar)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(true)     //解决软键盘与底部输入框冲突问题
                .statusBarColor(R.color.white)     //状态栏颜色，不写默认透明色
                .init();

    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        titleBar.setText("积分说明");
        titleBar.setRightVisibilityHide(View.GONE);
        titleBar.setLiftTitleBarimg(ContextCompat.getDrawable(IntegralExplanationActivity.this, R.drawable.icon_lift_back));
        //支持javascript
        WebSettings seting =  webView.getSettings();
        seting.setJavaScriptEnabled(true);
        // Together with overview mode, a wide viewport lets the page be laid out at its own width
        // and then zoomed out to fit the screen.
        seting.setUseWideViewPort(true);
        seting.setLoadWithOverviewMode(true);//自适应屏幕
        seting.setSupportZoom(true);
        // Allows pinch zoom, while the next setting hides the on-screen zoom buttons.
        seting.setBuiltInZoomControls(true);
        //隐藏原生的缩放控件
        seting.setDisplayZoomControls(false);
        // Uses a cached copy even when it has expired, and goes to the network only when nothing
        // is cached.
        seting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//设置webview 缓存模式
        //不允许访问本地文件
        seting.setAllowFileAccess(false);
        //	设置JS可以直接打开窗口 比如window.open()
        seting.setJavaScriptCanOpenWindowsAutomatically(true);
        seting.setLoadsImagesAutomatically(true); //支持自动加载 图片
        webView.loadUrl("http://www.edu-portal.example/Site/QA/integralExplanation.html");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {//新链接也在本webview中加载
                String scheme = Uri.parse(url).getScheme();
                if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                    view.loadUrl(url);
                }
                return true;
            }
        });
    }

    @Override
    protected void setListener() {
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
}
