/*
 * Opens a web page for one message. The launcher puts the message type and id into the intent, and
 * initData reads them back. setWebViewContent then picks a page path by type and loads it with the
 * id and the user's token as query parameters. WebView settings are applied from initView,
 * separately from the load in initData.
 */
package com.allavex.msg.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.allavex.main.base.BaseActivity;
import com.allavex.main.manager.UserStatusManager;
import com.allavex.msg.R;
import com.allavex.msg.R2;
import com.allavex.msg.presenter.MsgDetailPresenter;

public class MsgDetailActivity extends BaseActivity<MsgDetailPresenter> {
    @BindView(R2.id.web_view)
    WebView mWebView;

    /**
     * @param msgType 通知类型
     * @param msgId   通知ID
     */
    public static void startMsgDetailActivity(Context context, String msgType, long msgId) {
        Intent intent = new Intent(context, MsgDetailActivity.class);
        intent.putExtra("msgType", msgType);
        intent.putExtra("msgId", msgId);
        context.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setDefaultWebSettings(mWebView);
    }

    @Override
    public void initData() {
        if (getIntent().getExtras() != null) {
            String msgType = getIntent().getStringExtra("msgType");
            long msgId = getIntent().getLongExtra("msgId", -1);
            // A missing id reads back as -1 and stops the screen with an exception, and an id of
            // -1 sent on purpose is rejected the same way.
            if (msgId == -1) {
                throw new IllegalArgumentException("itemId cannot be null!");
            }
            setWebViewContent(msgType, msgId);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.msg_activity_msg_detail;
    }

    @Override
    public MsgDetailPresenter newP() {
        return new MsgDetailPresenter();
    }

    /**
     * 加载HTML 内容
     */
    private void setWebViewContent(String msgType, long msgId) {
        String url = null;
        // Only "ACTIVITY_REWARD" and "COMMON" select a path, and each path carries the hash route
        // and the messageId parameter name.
        switch (msgType) {
            case "ACTIVITY_REWARD":
                url = "/#/message/reward?messageId=";
                break;
            case "COMMON":
                url = "/#/message/common?messageId=";
                break;
        }
        // For "COMMON" and id 42, the part after the host is
        // "/#/message/common?messageId=42&token=" followed by the current token.
        url = "https://h5host.example" + url + msgId + "&token=" + UserStatusManager.getToken();
        mWebView.loadUrl(url);
    }

    public static void setDefaultWebSettings(WebView webView) {
        WebSettings webSetting = webView.getSettings();
        // setMixedContentMode exists only from API level 21, so the version check keeps older
        // devices from calling it.
        if (Build.VERSION.SDK_INT >= 21) {
            //5.0 以上的手机才有
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //设置自适应屏幕
        webSetting.setLoadWithOverviewMode(true);
        // Wide viewport together with overview mode makes the page use its declared viewport width
        // and zoom out to fit the screen.
        webSetting.setUseWideViewPort(true);
        //设置是否支持JS
        webSetting.setJavaScriptEnabled(true);
        //H5使用本地存储
        webSetting.setDomStorageEnabled(true);
        //隐藏webView缩放按钮
        webSetting.setDisplayZoomControls(false);
        //禁止webView缩放
        webSetting.setBuiltInZoomControls(false);
        //设置系统默认为100%大小
        webSetting.setTextZoom(100);
        //开启文件访问
        webSetting.setAllowFileAccess(true);
        //自动加载图片
        webSetting.setLoadsImagesAutomatically(true);
    }
}
