/*
 * Marketing screen for one goods item with two tabs, recommended articles and recommended
 * pictures. Both tabs are built for the goods id passed by toGoodsMarketingActivity. The tabs are
 * a ViewPager fed by TabAdapter and mirrored by a TabLayout. The activity has no presenter and
 * loads no data itself.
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
import com.allavex.find.fragment.PictureFragment;
import com.allavex.main.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class GoodsMarketingActivity extends BaseActivity {

    @BindView(R2.id.tl_marketing)
    TabLayout mTlMarketing;
    @BindView(R2.id.vp_marketing)
    ViewPager mVpMarketing;

    public static void toGoodsMarketingActivity(Context context, long goodsId) {
        Intent intent = new Intent(context, GoodsMarketingActivity.class);
        intent.putExtra("goodsId", goodsId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.find_activity_marketing;
    }

    @Override
    public IPresent newP() {
        return null;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // A missing extra gives a goods id of 0, which is passed unchanged to both fragments.
        long goodsId = getIntent().getLongExtra("goodsId", 0L);

        // Titles are added in the same order as their fragments: article first, picture second.
        List<Fragment> listFragment = new ArrayList<>();
        List<String> listTitle = new ArrayList<>();

        listFragment.add(ArticleFragment.getInstance(2, goodsId));
        listFragment.add(PictureFragment.getInstance(2, goodsId));
        listTitle.add(getResources().getString(R.string.find_recommend_article));
        listTitle.add(getResources().getString(R.string.find_recommend_picture));

        TabAdapter adapter = new TabAdapter(getSupportFragmentManager(), listFragment, listTitle);
        mVpMarketing.setAdapter(adapter);
        // Called after the adapter is set, so the tab strip builds one tab for each page of the
        // pager.
        mTlMarketing.setupWithViewPager(mVpMarketing);
    }
}
