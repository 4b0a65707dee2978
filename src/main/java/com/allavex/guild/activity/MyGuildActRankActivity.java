/*
 * Shows a paged ranking list for one guild activity, whose id and title come from the starting
 * intent. initData loads with type 1. Pull-to-refresh asks the presenter again with 1, and pulling
 * up asks with 2. onGetMyGuildActRankListSuccess then replaces or appends rows. hideLoading ends
 * both refresh animations, whatever started the request.
 */
package com.allavex.guild.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.allavex.guild.R;
import com.allavex.guild.R2;
import com.allavex.guild.adapter.PersonalActRankBinder;
import com.allavex.guild.entity.ActPersonalInfoBean;
import com.allavex.guild.presenter.MyGuildActRankPresenter;
import com.allavex.main.base.BaseActivity;
import com.allavex.recyclerview.adapter.multitype.Items;
import com.allavex.recyclerview.adapter.multitype.LwAdapter;
import com.allavex.ui.view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class MyGuildActRankActivity extends BaseActivity<MyGuildActRankPresenter> {
    @BindView(R2.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R2.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    private long mGuildActId;
    private Items mItems;
    private LwAdapter mAdapter;

    /**
     * These extra keys must match the ones read in initData; otherwise the id falls back to -1 and
     * nothing loads.
     */
    public static void toMyGuildActRankWithId(Context context, long actId, String guildName) {
        Intent intent = new Intent(context, MyGuildActRankActivity.class);
        intent.putExtra("guildActId", actId);
        intent.putExtra("guildName", guildName);
        context.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initRefreshView();
        initRecycleView();
    }

    @Override
    public void initData() {
        mGuildActId = getIntent().getLongExtra("guildActId", -1);
        mTitlebar.setTitleText(getIntent().getStringExtra("guildName"));
        // Ids of zero or below, including the -1 default for a missing extra, skip loading and
        // leave the list empty.
        if (mGuildActId > 0) {
            getP().getMyGuildActRankList(mGuildActId, 1);
        } else {
            new IllegalArgumentException("guildActId wrong!");
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Both finish calls are made because this method does not know whether a refresh or a
        // load-more started the request.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public int getLayoutId() {
        return R.layout.guild_activity_my_guild_act_rank;
    }

    @Override
    public MyGuildActRankPresenter newP() {
        return new MyGuildActRankPresenter();
    }

    private void initRecycleView() {
        mItems = new Items();
        mAdapter = new LwAdapter(mItems);
        mAdapter.setEmptyViewEnable(true);
        mAdapter.register(ActPersonalInfoBean.class, new PersonalActRankBinder());
        mRvContent.setLayoutManager(new LinearLayoutManager(this));
        mRvContent.setAdapter(mAdapter);
    }

    // 1 = refresh, 2 = load more
    private void initRefreshView() {
        // With this off, a list shorter than the screen cannot trigger load-more.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mRefreshLayout.setOnRefreshListener(refreshlayout -> {
            getP().getMyGuildActRankList(mGuildActId, 1);
        });
        mRefreshLayout.setOnLoadMoreListener(refreshlayout -> {
            getP().getMyGuildActRankList(mGuildActId, 2);
        });
    }

    public void onGetMyGuildActRankListSuccess(List<ActPersonalInfoBean> list, int dataSetFlag) {
        // Flag 1 replaces the rows and any other value appends. With 20 rows shown, a load-more
        // page of 10 gives 30 rows, while a refresh that returns 10 gives 10.
        if (dataSetFlag == 1) {
            mItems.clear();
        }
        mItems.addAll(list);
        mAdapter.notifyDataSetChanged();
    }
}
