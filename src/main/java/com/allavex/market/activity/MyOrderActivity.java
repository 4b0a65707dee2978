/*
 * Presents orders as five tabs, each a MyOrderFragment for one order state, in a ViewPager linked
 * to a TabLayout, and opens on the tab named by the "state" extra. initView builds the pages and
 * links the tabs. initData then labels the tabs and picks the start page. The title bar's right
 * action opens OrderSearchActivity.
 */
package com.allavex.market.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.allavex.main.base.BaseActivity;
import com.allavex.market.R;
import com.allavex.market.R2;
import com.allavex.market.adapter.MyOrderPagerAdapter;
import com.allavex.market.fragment.MyOrderFragment;
import com.allavex.market.presenter.MyOrderPresenter;
import com.allavex.ui.view.TitleBar;

public class MyOrderActivity extends BaseActivity {

    @BindView(R2.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R2.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R2.id.vp_content)
    ViewPager mVpContent;

    private String mState;
    /**
     * mTabArray and mStateArray run in parallel by index: the tab at i shows the page built from
     * mStateArray[i].
     */
    private String[] mTabArray = new String[]{"全部","待付款","待发货","待收货","已完成"};
    private String[] mStateArray = new String[]{"","WAITPAY","WAITSEND","WAITRECEIVE","COMPLETE"};
    /**
     * Sized from the state list, so there is one page per state.
     */
    private Fragment[] mFragments = new Fragment[mStateArray.length];

    public static void toMyOrderActivity(Context context, String state){
        Intent intent = new Intent(context,MyOrderActivity.class);
        intent.putExtra("state",state);
        context.startActivity(intent);
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarWhite();

        // Null when the caller passed no state; the pager then stays on its first page.
        mState = getIntent().getStringExtra("state");

        initFragments();

        MyOrderPagerAdapter adapter = new MyOrderPagerAdapter(mFragments, getSupportFragmentManager());
        // With five pages, a limit of 5 keeps every other page alive too, so switching tabs does
        // not rebuild them.
        mVpContent.setOffscreenPageLimit(5);
        mVpContent.setAdapter(adapter);

        // setupWithViewPager creates one tab per adapter page; initData later overwrites each
        // tab's text from mTabArray.
        mTabLayout.setupWithViewPager(mVpContent);

        mTitleBar.setRightClickListener(()->{
            Intent intent = new Intent(this,OrderSearchActivity.class);
            startActivity(intent);
        });
    }

    private void initFragments(){
        for(int i=0;i < mStateArray.length;i++){
            mFragments[i] = MyOrderFragment.getInstance(mStateArray[i]);
        }
    }

    @Override
    public void initData() {
        for(int i=0;i<mTabArray.length;i++) {
            // Relies on setupWithViewPager having made a tab for each of the five pages; getTabAt
            // returns null for an index past the last tab.
            mTabLayout.getTabAt(i).setText(mTabArray[i]);
        }

        if(mState != null){
            selectPage();
        }
    }

    private void selectPage(){
        for(int i = 0;i<mStateArray.length;i++){
            // Example: state "WAITSEND" matches index 2, so the pager opens on the third page; a
            // state not in the list leaves page 0 selected.
            if(mState.equals(mStateArray[i])){
                mVpContent.setCurrentItem(i);
            }
        }
    }

    @Override
    public void initEvent() {
        super.initEvent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.market_activity_my_order;
    }

    @Override
    public MyOrderPresenter newP() {
        return null;
    }
}
