/*
 * Activity detail screen that binds a web view, a refresh layout, the member count, three avatars,
 * the rank area, a related-goods list and a sign-up button. The base activity gets its layout and
 * presenter from getLayoutId and newP. initView loads the three avatar images and initData does
 * nothing.
 */
package com.allavex.find.activity;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.allavex.find.R;
import com.allavex.find.R2;
import com.allavex.find.presenter.ActivitiesDetailPresenter;
import com.allavex.main.base.BaseActivity;
import com.allavex.main.widget.MLImageView;
import com.allavex.ui.view.TitleBar;
import com.allavex.util.imageloader.ImageLoaderUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivitiesDetailActivity extends BaseActivity<ActivitiesDetailPresenter>{
    @BindView(R2.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R2.id.webView)
    WebView mWebView;
    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R2.id.tv_activities_member)
    TextView mTvActivitiesMember;
    @BindView(R2.id.iv_avatar_left)
    MLImageView mIvAvatarLeft;
    @BindView(R2.id.iv_avatar_middle)
    MLImageView mIvAvatarMiddle;
    @BindView(R2.id.iv_avatar_right)
    MLImageView mIvAvatarRight;
    @BindView(R2.id.cl_activities_rank)
    ConstraintLayout mClActivitiesRank;
    @BindView(R2.id.rv_related_goods)
    RecyclerView mRvRelatedGoods;
    @BindView(R2.id.btn_sign_up)
    Button mBtnSignUp;

    @Override
    public int getLayoutId() {
        return R.layout.find_activity_activities_detail;
    }

    /**
     * Gives the base activity a new presenter each time it is asked.
     */
    @Override
    public ActivitiesDetailPresenter newP() {
        return new ActivitiesDetailPresenter();
    }

    /**
     * The left and middle avatars load a remote image and the right one a bundled mipmap; nothing
     * else is set up here.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        ImageLoaderUtils.getInstance().loadImage(this,mIvAvatarLeft,"https://img.haote.com/upload/news/image/20180823/20180823153339_33175.jpg");
        ImageLoaderUtils.getInstance().loadImage(this,mIvAvatarMiddle,"https://img.haote.com/upload/news/image/20180823/20180823153339_33175.jpg");
        ImageLoaderUtils.getInstance().loadImage(this,mIvAvatarRight, com.allavex.main.R.mipmap.pic_yellow);
    }

    /**
     * Reads no intent extras and makes no presenter call, so the screen shows only what the layout
     * and initView set.
     */
    @Override
    public void initData() {

    }
}
