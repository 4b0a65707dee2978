/*
 * Hosts an ArticleFragment, a PictureFragment and an InfoFragment as tabs of a ViewPager. Each
 * page is created with type id 0 and labelled from string resources. There is no presenter, and
 * all setup happens in initView through initTabLayout.
 */
package com.allavex.find.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.allavex.base.IPresent;
import com.allavex.find.R;
import com.allavex.find.R2;
import com.allavex.find.adapter.TabAdapter;
import com.allavex.main.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class FindMainFragment extends BaseFragment {
    @BindView(R2.id.tl_main)
    TabLayout mTlMain;
    @BindView(R2.id.vp_main)
    ViewPager mVpMain;

    @Override
    public int getLayoutId() {
        return R.layout.find_fragment_main;
    }

    @Override
    public IPresent newP() {
        // Returns no presenter because this screen loads no data itself, which is also why
        // initData is empty.
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initTabLayout();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    private void initTabLayout() {
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // The titles below are added in the same order as these pages, so entry i of each list
        // describes the same tab; keep both lists in step when adding a page.
        fragments.add(ArticleFragment.getInstance(0));
        fragments.add(PictureFragment.getInstance(0));
        fragments.add(InfoFragment.getInstance(0));
        titles.add(getResources().getString(R.string.find_recommend_article));
        titles.add(getResources().getString(R.string.find_recommend_picture));
        titles.add(getResources().getString(R.string.find_advisory));
        // The child fragment manager is used because the pages are nested inside this fragment
        // rather than placed in the activity.
        TabAdapter adapter = new TabAdapter(getChildFragmentManager(),fragments,titles);
        mVpMain.setAdapter(adapter);
        // Builds the tabs from the pager's adapter and its titles, and keeps the selected tab and
        // the visible page in step.
        mTlMain.setupWithViewPager(mVpMain);
    }
}
