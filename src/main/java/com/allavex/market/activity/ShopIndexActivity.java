/*
 * Shop home screen. It reads a shop id from the launching intent, builds three tabbed pages for
 * that shop, and in initData calls getP().getDetails. onGetDetails then fills the header views
 * with the returned cover, logo, name, description and goods count. The id must arrive in the "id"
 * extra, as toShopIndexActivity provides, or initView throws. Tab titles are set by index, so
 * their order must match the order in which fragments are added to mFragments.
 */
package com.allavex.market.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.allavex.main.base.BaseActivity;
import com.allavex.market.R;
import com.allavex.market.adapter.MyFragmentPagerAdapter;
import com.allavex.market.entity.ShopBean;
import com.allavex.market.fragment.GoodsListFragment;
import com.allavex.market.presenter.ShopIndexPresenter;
import com.allavex.router.RouterServices;
import com.allavex.util.imageloader.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * @description :  店铺首页
 */
public class ShopIndexActivity extends BaseActivity<ShopIndexPresenter> {
    /**
     * ViewPager pages in tab order: goods list, articles, then pictures.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    private long mId;

    /**
     * The shop id travels as a long under the "id" key that initView reads.
     */
    public static void toShopIndexActivity(Context context, long shopId) {
        Intent intent = new Intent(context, ShopIndexActivity.class);
        intent.putExtra("id", shopId);
        context.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // -1 is the default for a missing extra, so a real shop id of -1 would also be rejected.
        mId = getIntent().getLongExtra("id", -1);
        if (mId == -1) {
            throw new IllegalArgumentException("Illegal id !");
        }
        mFragments.add(GoodsListFragment.getShopIndex(mId, true));
        mFragments.add(RouterServices.sFindRouter.getArticleFragment(mId));
        mFragments.add(RouterServices.sFindRouter.getPictureFragment(mId));

        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        mVpContent.setAdapter(adapter);
        // setupWithViewPager creates tabs from the adapter's pages, so getTabAt(0) to getTabAt(2)
        // need the adapter to report three pages.
        mTabLayout.setupWithViewPager(mVpContent);
        mTabLayout.getTabAt(0).setText("全部宝贝");
        mTabLayout.getTabAt(1).setText("种草软文");
        mTabLayout.getTabAt(2).setText("种草海报");

        ((FrameLayout.LayoutParams) mIvBack.getLayoutParams()).topMargin = BarUtils.getStatusBarHeight();
    }

    @Override
    public int getLayoutId() {
        return R.layout.market_activity_shop_index;
    }

    @Override
    public ShopIndexPresenter newP() {
        return new ShopIndexPresenter();
    }

    @Override
    public void initData() {
        // Uses the mId read and checked in initView.
        getP().getDetails(mId);
    }

    public void onGetDetails(ShopBean detailsResp) {
        Glide.with(this)
                .load(detailsResp.getCoverUrl())
                .into(mIvCover);
        ImageLoaderUtils.getInstance().loadRoundedImage(this, mIvAvatar, detailsResp.getLogoUrl(), SizeUtils.dp2px(2));
        mTvShopName.setText(detailsResp.getShopName());
        mTvShopDesc.setText(detailsResp.getDescription());
        // Colours only the number: the span starts at index 4, right after the four-character
        // prefix, and covers as many characters as the count has digits, so a count of 128 colours
        // indices 4 to 6, with the end index 7 exclusive.
        SpannableString spannableString = new SpannableString(
                String.format(Locale.getDefault(), "在售商品%d件",
                        detailsResp.getSpuCount()));
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.market_red_fc1e2e)), 4,
                4 + String.valueOf(detailsResp.getSpuCount()).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvInSales.setText(spannableString);
    }

    @Override
    public void initEvent() {
        super.initEvent();
    }

    @BindView(R.id.rootView)
    CoordinatorLayout mRootView;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_cover)
    ImageView mIvCover;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.vp_content)
    ViewPager mVpContent;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_shop_name)
    TextView mTvShopName;
    @BindView(R.id.tv_shop_desc)
    TextView mTvShopDesc;
    @BindView(R.id.tv_in_sales)
    TextView mTvInSales;

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
