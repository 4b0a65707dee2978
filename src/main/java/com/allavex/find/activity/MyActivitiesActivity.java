/*
 * Shows the user's activities in two tabs, personal and guild, each an ActivitiesFragment in a
 * ViewPager linked to a TabLayout. Unlike the other tabbed screens here, it creates a
 * MyActivitiesPresenter through newP, though initData loads nothing.
 */
package com.allavex.find.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.allavex.find.R;
import com.allavex.find.R2;
import com.allavex.find.adapter.TabAdapter;
import com.allavex.find.fragment.ActivitiesFragment;
import com.allavex.find.presenter.MyActivitiesPresenter;
import com.allavex.main.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MyActivitiesActivity extends BaseActivity<MyActivitiesPresenter> {

    @BindView(R2.id.tl_activities)
    TabLayout mTlActivities;
    @BindView(R2.id.vp_activities)
    ViewPager mVpActivities;

    public static void toMyActivitiesActivity(Context context) {
        Intent intent = new Intent(context, MyActivitiesActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.find_activity_my_activities;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The personal tab comes first and the guild tab second, and the titles are added in that
        // same order.
        List<Fragment> listFragment = new ArrayList<>();
        List<String> listTitle = new ArrayList<>();

        listFragment.add(ActivitiesFragment.getPersonalInstance());
        listFragment.add(ActivitiesFragment.getGuildInstance());
        listTitle.add(getResources().getString(R.string.find_personal_activities));
        listTitle.add(getResources().getString(R.string.find_guild_activities));

        TabAdapter adapter = new TabAdapter(getSupportFragmentManager(), listFragment, listTitle);
        mVpActivities.setAdapter(adapter);
        // Linked after setAdapter, so the tab layout has the pager's pages to build its tabs from.
        mTlActivities.setupWithViewPager(mVpActivities);
    }

    @Override
    public MyActivitiesPresenter newP() {
        return new MyActivitiesPresenter();
    }
}
