/*
 * Resizes a line view: one button shrinks its height and another grows it by one dp per click, and
 * each click toasts the new height in dp. On start it toasts the status bar height and the screen
 * metrics.
 */
package com.allavex.user.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.allavex.main.base.BaseActivity;
import com.allavex.user.R;
import com.allavex.user.presenter.ArticleCollectionPresenter;

public class ArticleCollectionActivity extends BaseActivity<ArticleCollectionPresenter> {

    @BindView(R.id.view_line)
    View mViewLine;

    @Override
    public void initView(Bundle savedInstanceState) {
        // The status bar height is converted to dp. The screen height and width are in pixels, and
        // the density is in dpi, each on its own line.
        ToastUtils.showShort(SizeUtils.px2dp(BarUtils.getStatusBarHeight()) + "\n" + ScreenUtils.getScreenHeight() + "\n" + ScreenUtils.getScreenWidth() + "\n" + ScreenUtils.getScreenDensityDpi());
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        super.initEvent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_article_collection;
    }

    @Override
    public ArticleCollectionPresenter newP() {
        return new ArticleCollectionPresenter();
    }


    @OnClick({R.id.btn_small, R.id.btn_big})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_small:
                ViewGroup.LayoutParams layoutParamsSmall = mViewLine.getLayoutParams();
                // Clamped at zero so a height never goes negative. For example, on a device where
                // 1 dp is 3 px, a 2 px line becomes 0, not -1. The negative MATCH_PARENT and
                // WRAP_CONTENT values also become 0 here.
                layoutParamsSmall.height = Math.max(0, layoutParamsSmall.height - SizeUtils.dp2px(1));
                mViewLine.setLayoutParams(layoutParamsSmall);
                ToastUtils.showShort(String.valueOf(SizeUtils.px2dp(layoutParamsSmall.height)));
                break;
            case R.id.btn_big:
                ViewGroup.LayoutParams layoutParams = mViewLine.getLayoutParams();
                // No upper bound here. A height of WRAP_CONTENT (-2) becomes 1 px where 1 dp is 3
                // px. setLayoutParams is needed so the view lays itself out again.
                layoutParams.height += SizeUtils.dp2px(1);
                mViewLine.setLayoutParams(layoutParams);
                ToastUtils.showShort(String.valueOf(SizeUtils.px2dp(layoutParams.height)));
                break;
            default:
                break;
        }
    }
}
