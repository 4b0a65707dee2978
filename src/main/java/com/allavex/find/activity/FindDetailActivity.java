/*
 * Detail screen that shows an article, poster or news item in a WebView and lets the user share
 * that page. startFindDetailActivity packs an item type and id into the Intent. initView sets up
 * the list, the share button and the WebView settings. initData then reads the extras, sets the
 * title and loads a page URL built from the type and id. The URL kept in mUrl is what the title
 * bar's right button shares, and the related-goods list starts empty and is cleared again on every
 * initData.
 */
package com.allavex.find.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.allavex.find.R;
import com.allavex.find.R2;
import com.allavex.find.presenter.FindDetailPresenter;
import com.allavex.main.base.BaseActivity;
import com.allavex.recyclerview.adapter.multitype.Items;
import com.allavex.recyclerview.adapter.multitype.LwAdapter;
import com.allavex.ui.view.TitleBar;
import com.umeng.umlibrary.UShareUtils;

/**
 * @Description 发现页面详情
 */
public class FindDetailActivity extends BaseActivity<FindDetailPresenter> {

    @BindView(R2.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R2.id.webView)
    WebView mWebView;

    @BindView(R2.id.rv_related_goods)
    RecyclerView mRvRelatedGoods;

    /**
     * Backing list of mAdapter; both are created in initRecycleView, so initData needs initView to
     * have run first.
     */
    private Items mItems;
    private LwAdapter mAdapter;

    /**
     * Address loaded into the WebView; it stays null until setWebViewContent runs, and the share
     * button checks it before sharing.
     */
    private String mUrl;

    /**
     * Only item types 0, 1 and 2 get a title and a page path in this class.
     */
    public static void startFindDetailActivity(Context context, int itemType, long itemId) {
        Intent intent = new Intent(context, FindDetailActivity.class);
        intent.putExtra("itemType", itemType);
        intent.putExtra("itemId", itemId);
        context.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initRecycleView();
        initShare();
        setDefaultWebSettings(mWebView);
    }

    @Override
    public void initData() {
        // Without extras, the title and page are left as they are and only the list is reset. -1
        // is the default that marks a missing extra, so an explicit type or id of -1 is rejected
        // the same way.
        if (getIntent().getExtras() != null) {
            int itemType = getIntent().getIntExtra("itemType", -1);
            long itemId = getIntent().getLongExtra("itemId", -1L);
            if (itemType == -1) {
                throw new IllegalArgumentException("itemType cannot be null!");
            }
            if (itemId == -1) {
                throw new IllegalArgumentException("itemId cannot be null!");
            }

            initTitleBar(itemType);
            setWebViewContent(itemType, itemId);
        }
        // Runs whether or not extras were present.
        mItems.clear();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.find_activity_detail;
    }

    @Override
    public FindDetailPresenter newP() {
        return new FindDetailPresenter();
    }

    /**
     * 设置标题的内容
     */
    private void initTitleBar(int type) {
        // Types outside 0 to 2 leave the title bar's current text unchanged.
        switch (type) {
            case 0:
                mTitlebar.setTitleText("文章详情");
                break;
            case 1:
                mTitlebar.setTitleText("海报详情");
                break;
            case 2:
                mTitlebar.setTitleText("资讯详情");
                break;
            default:

                break;
        }
    }

    /**
     * 初始化recycleview
     */
    private void initRecycleView() {
        mItems = new Items();
        mAdapter = new LwAdapter(mItems);
        mRvRelatedGoods.setAdapter(mAdapter);
        mRvRelatedGoods.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * 设置默认的webview的属性
     */
    public static void setDefaultWebSettings(WebView webView) {

        // Static and uses only the WebView passed in, so it depends on no activity state.
        WebSettings webSettings = webView.getSettings();

        // setMixedContentMode exists only from API 21, hence the version check; it sets
        // mixed-content handling to the platform's compatibility mode.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //设置图片的自适应
        //缩放至页面大小
        webSettings.setLoadWithOverviewMode(true);
        //屏幕缩放适配
        webSettings.setUseWideViewPort(true);
        //支持js
        webSettings.setJavaScriptEnabled(true);
        //存储api
        webSettings.setDomStorageEnabled(true);
        //缩放控制
        webSettings.setDisplayZoomControls(false);
        webSettings.setBuiltInZoomControls(false);
        // Text zoom is pinned at 100 percent and both kinds of zoom control are off, so the page
        // keeps a fixed scale fitted to the screen by the overview and wide-viewport settings.
        webSettings.setTextZoom(100);
        //允许加载文件
        webSettings.setAllowFileAccess(true);
        //允许自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
    }

    /**
     * 给webview设置内容
     */
    private void setWebViewContent(int itemType, long itemId) {
        // For type 0 and id 42, the path becomes /#/article?saleArticleId=42 after the fixed host
        // prefix. The result is stored in mUrl for sharing before it is loaded.
        String url = null;
        switch (itemType) {
            case 0:
                url = "/#/article?saleArticleId=";
                break;
            case 1:
                url = "/#/img?saleImageId=";
                break;
            case 2:
                url = "/#/info?informationId=";
                break;
            default:
                break;
        }
        mUrl = "https://web-test.example" + url + itemId;
        mWebView.loadUrl(mUrl);
    }

    /**
     * 分享
     */
    private void initShare() {
        // The listener reads mUrl at click time. A click before any page is set shows a toast
        // saying the share link could not be obtained, instead of opening the share board.
        mTitlebar.setRightClickListener(() -> {
            if (StringUtils.isEmpty(mUrl)) {
                ToastUtils.showShort("获取分享链接错误");
                return;
            }
            UShareUtils.with(FindDetailActivity.this).createWeb(mUrl).shareWithBottomBoard();
        });
    }
}
