/*
 * Shows one activity's order details. initData reads an order id from the launching intent and
 * passes it to the presenter's getDetail. The public onGetXxxSuccess callback fills the header
 * views and builds four tabs, one fragment per order status, shown in a ViewPager linked to a
 * TabLayout. Screens open it through the static launcher, which stores the id under the "orderId"
 * key that initData reads back.
 */
package com.allavex.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.allavex.main.base.BaseActivity;
import com.allavex.ui.view.TitleBar;
import com.allavex.user.R;
import com.allavex.user.fragment.ActivitiesOrderFragment;
import com.allavex.user.presenter.ActivitiesOrderPresenter;
import com.allavex.util.imageloader.ImageLoaderUtils;

import java.util.Objects;

public class ActivitiesOrderActivity extends BaseActivity<ActivitiesOrderPresenter> {


    /**
     * 待发货
     */
    public static final String WAITING_DELIVERY = "WAITSEND";
    /**
     * 待收货
     */
    public static final String WAITING_GOODS = "WAITRECEIVE";
    /**
     * 已完成
     */
    public static final String COMPLETED = "COMPLETE";
    /**
     * 售后中
     */
    public static final String AFTER_SALES = "SALEAFTER";

    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.iv_activities_img)
    ImageView mIvActivitiesImg;
    @BindView(R.id.tv_activities_title)
    TextView mTvActivitiesTitle;
    @BindView(R.id.tv_activities_description)
    TextView mTvActivitiesDescription;
    @BindView(R.id.tv_order_num)
    TextView mTvOrderNum;
    @BindView(R.id.tv_reward_num)
    TextView mTvRewardNum;
    @BindView(R.id.tl_order)
    TabLayout mTlOrder;
    @BindView(R.id.vp_order)
    ViewPager mVpOrder;

    @Override
    public void initView(Bundle savedInstanceState) {
        mTitlebar.setRightClickListener(() -> {

        });
    }

    @Override
    public void initData() {
        // Throws NullPointerException if the intent has no extras at all. If extras exist but lack
        // "orderId", getDouble returns 0.0, and that value still goes to the presenter.
        Double orderId = Objects.requireNonNull(getIntent().getExtras()).getDouble("orderId");
        getP().getDetail(orderId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_activities_order;
    }

    @Override
    public ActivitiesOrderPresenter newP() {
        return new ActivitiesOrderPresenter();
    }

    /**
     * The id is put as a double under "orderId", matching the getDouble read in initData, so the
     * key and the type must change together.
     */
    public static void toActivitiesOrderActivtity(Context context, double orderId) {
        Intent intent = new Intent(context, ActivitiesOrderActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    /**
     * orderStatus and orderTitles are matched by index: tab i gets orderTitles[i] as its title and
     * a fragment for orderStatus[i]. A titles array shorter than four makes getPageTitle throw
     * ArrayIndexOutOfBoundsException.
     */
    private void initTabLayout(double orderId, String[] orderTitles) {
        String[] orderStatus = {WAITING_DELIVERY, WAITING_GOODS, COMPLETED, AFTER_SALES};
        Fragment[] orderFragments = new Fragment[orderStatus.length];
        for (int i = 0; i < orderStatus.length; i++) {
            orderFragments[i] = ActivitiesOrderFragment.getInstance(orderId, orderStatus[i]);
        }
        TabAdapter tabAdapter = new TabAdapter(getSupportFragmentManager(), orderFragments, orderTitles);
        mVpOrder.setAdapter(tabAdapter);
        // setupWithViewPager creates one tab per adapter page and takes each tab's text from
        // getPageTitle.
        mTlOrder.setupWithViewPager(mVpOrder);
    }


    /**
     * Fills the header texts, then builds the tabs for the given order id. Each title is a count
     * and a label joined by a newline, so every tab shows two lines, for example "5" above its
     * label.
     */
    public void onGetXxxSuccess(double orderId) {
        ImageLoaderUtils.getInstance().loadImage(this,mIvActivitiesImg,"");
        mTvActivitiesTitle.setText("活动名称活动标题活动名称活动标题活动名称活动标题活动名称活动标题");
        mTvActivitiesDescription.setText("活动编号：2154");
        mTvOrderNum.setText("100");
        mTvRewardNum.setText("200.00");

        initTabLayout(orderId,new String[]{"5\n代发货", "9\n代收货", "8\n已完成", "4\n售后中"});
    }

    /**
     * Pager adapter over fixed arrays built in advance. The page count comes from the fragment
     * array, so the titles array must be at least as long.
     */
    class TabAdapter extends FragmentPagerAdapter {

        private Fragment[] mFragments;
        private String[] mTitles;

        public TabAdapter(FragmentManager fm, Fragment[] fragments, String[] titles) {
            super(fm);
            mFragments = fragments;
            mTitles = titles;
        }

        @Override
        public int getCount() {
            return mFragments.length;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same prebuilt instance each time. FragmentPagerAdapter calls this only
            // when the fragment manager holds no fragment for that position yet.
            return mFragments[position];
        }

    }

}
