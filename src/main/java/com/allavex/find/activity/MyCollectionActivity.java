/*
 * Collection screen with three tabs for articles, pictures and information, each a fragment built
 * with argument 1. The fragments are paged by a ViewPager tied to a TabLayout. The activity has no
 * presenter, and initData is empty.
 */
package com.allavex.find.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.allavex.base.IPresent;
import com.allavex.find.R;
import com.allavex.find.R2;
import com.allavex.find.adapter.TabAdapter;
import com.allavex.find.fragment.ArticleFragment;
import com.allavex.find.fragment.InfoFragment;
import com.allavex.find.fragment.PictureFragment;
import com.allavex.main.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionActivity extends BaseActivity {

    @BindView(R2.id.tl_collection)
    TabLayout mTlCollection;
    @BindView(R2.id.vp_collection)
    ViewPager mVpCollection;

    public static void toCollectionActivity(Context context) {
        Intent intent = new Intent(context, MyCollectionActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.find_activity_my_collection;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Fragments and titles are filled in matching order: article, picture, then the
        // information tab titled by find_advisory.
        List<Fragment> listFragment = new ArrayList<>();
        List<String> listTitle = new ArrayList<>();
        listFragment.add(ArticleFragment.getInstance(1));
        listFragment.add(PictureFragment.getInstance(1));
        listFragment.add(InfoFragment.getInstance(1));
        listTitle.add(getResources().getString(R.string.find_recommend_article));
        listTitle.add(getResources().getString(R.string.find_recommend_picture));
        listTitle.add(getResources().getString(R.string.find_advisory));

        TabAdapter adapter = new TabAdapter(getSupportFragmentManager(), listFragment, listTitle);
        mVpCollection.setAdapter(adapter);
        // Linked after the adapter is set, so one tab is built for each of the three pages.
        mTlCollection.setupWithViewPager(mVpCollection);
    }

    @Override
    public IPresent newP() {
        return null;
    }
}
