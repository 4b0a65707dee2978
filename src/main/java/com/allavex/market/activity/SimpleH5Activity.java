/*
 * Shows a single web page in a WebView under a title bar, taking the title and the address from
 * the launching intent. toSimpleH5Activity builds that intent. initView sets the title if one is
 * given, rejects an empty address, applies setDefaultWebSettings and loads the page. There is no
 * presenter, so newP returns null.
 */
package com.allavex.market.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.allavex.base.IPresent;
import com.allavex.main.base.BaseActivity;
import com.allavex.market.R;
import com.allavex.ui.view.TitleBar;

public class SimpleH5Activity extends BaseActivity{
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.web_view)
    WebView mWebView;

    /**
     * The title may be null, in which case the bar keeps its default text; the url must be
     * non-empty.
     */
    public static void toSimpleH5Activity(Context context, String title, String url) {
        Intent intent = new Intent(context, SimpleH5Activity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarWhite();
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String url = intent.getStringExtra("url");
        if(title != null) mTitleBar.setTitleText(title);
        // A null or empty url ends the screen with a RuntimeException before anything loads.
        if(TextUtils.isEmpty(url)) {
            throw new RuntimeException("SimpleH5Activity : url cannot be empty");
        }
        initWebView(url);
    }

    private void initWebView(String url) {
        setDefaultWebSettings(mWebView);
        mWebView.loadUrl(url);
    }

    /**
     * Public and static, so it can be applied to any WebView. Pages are laid out to the view's
     * width, text scaling is fixed at 100 percent with no zoom controls, and JavaScript and DOM
     * storage are turned on.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static void setDefaultWebSettings(WebView webView) {
        // 设置WebView属性，能够执行Javascript脚本
        WebSettings webSettings = webView.getSettings();
        // setMixedContentMode exists only from Lollipop onward, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW); // 允许加载混合内容
        }
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setTextZoom(100);
        webSettings.setAllowFileAccess(true);
        webSettings.setLoadsImagesAutomatically(true);
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.market_activity_simple_h5;
    }

    @Override
    public IPresent newP() {
        return null;
    }
}
