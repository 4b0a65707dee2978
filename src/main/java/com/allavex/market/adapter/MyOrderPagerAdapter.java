package com.allavex.market.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * One page per order-state fragment; the tab titles are set on the TabLayout.
 */
public class MyOrderPagerAdapter extends FragmentPagerAdapter {
    private final Fragment[] mFragments;

    public MyOrderPagerAdapter(Fragment[] fragments, FragmentManager fm) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments[position];
    }

    @Override
    public int getCount() {
        return mFragments.length;
    }
}
