/*
 * Feeds a ViewPager from two parallel lists: page i shows fragments.get(i) and its tab reads
 * titles.get(i).
 */
package com.allavex.find.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager of fixed fragments, each with the title at the same index (for TabLayout).
 */
public class TabAdapter extends FragmentPagerAdapter {

    /**
     * Kept as passed, not copied, and the page count comes from this list, so titles needs at
     * least as many entries or getPageTitle throws IndexOutOfBoundsException.
     */
    private final List<Fragment> mFragments;
    private final List<String> mTitles;

    public TabAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
