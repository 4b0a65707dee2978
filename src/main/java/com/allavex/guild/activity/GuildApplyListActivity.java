/*
 * Lists the guild's join applications in a refreshable, pageable list. initData requests load type
 * 1 and posts a GuildSettingEvent that flags new applications as checked. The presenter delivers
 * rows through onGetGuildApplyListSuccess, and hideLoading ends both refresh animations. When the
 * list ends up empty, a single EmptyPageBean row takes the place of data.
 */
package com.allavex.guild.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.allavex.guild.R;
import com.allavex.guild.R2;
import com.allavex.guild.adapter.GuildApplyBinder;
import com.allavex.guild.entity.GuildApplyRespBean;
import com.allavex.guild.event.GuildSettingEvent;
import com.allavex.guild.presenter.GuildApplyListPresenter;
import com.allavex.main.adapter.EmptyPageBinder;
import com.allavex.main.base.BaseActivity;
import com.allavex.main.entity.EmptyPageBean;
import com.allavex.recyclerview.adapter.multitype.Items;
import com.allavex.recyclerview.adapter.multitype.LwAdapter;
import com.allavex.rxbus.RxBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class GuildApplyListActivity extends BaseActivity<GuildApplyListPresenter> {

    @BindView(R2.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private LwAdapter mAdapter;
    private Items mItems;

    @Override
    public int getLayoutId() {
        return R.layout.guild_activity_apply_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initRecyclerView();
        initRefreshView();
    }

    @Override
    public void initData() {
        // This only starts the request; the checked event below is posted without waiting for the
        // result.
        getP().getGuildApplyList(1);
        // the admin has now seen the new applications
        RxBus.getInstance().post(new GuildSettingEvent(GuildSettingEvent.FLAG_NEW_APPLY_CHECKED));
    }

    @Override
    public GuildApplyListPresenter newP() {
        return new GuildApplyListPresenter();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }

    private void initRecyclerView() {
        mItems = new Items();
        mAdapter = new LwAdapter(mItems);
        // Two row types: EmptyPageBean for the placeholder and GuildApplyRespBean for each
        // application.
        mAdapter.register(EmptyPageBean.class, new EmptyPageBinder());
        mAdapter.register(GuildApplyRespBean.class, new GuildApplyBinder());
        mRvContent.setLayoutManager(new LinearLayoutManager(this));
        mRvContent.setAdapter(mAdapter);
    }

    private void initRefreshView() {
        // Load-more stays off while the list does not fill the screen.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        // 1 = refresh, 2 = load more
        mRefreshLayout.setOnRefreshListener(refreshLayout -> getP().getGuildApplyList(1));
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> getP().getGuildApplyList(2));
    }

    public void onGetGuildApplyListSuccess(List<GuildApplyRespBean> data, int loadType) {
        // Type 1 replaces the list and type 2 appends to it.
        if (loadType == 1) mItems.clear();
        mItems.addAll(data);
        // The placeholder is added only when nothing is listed at all; e.g. a refresh returning 0
        // rows shows one placeholder row, and a refresh returning 3 rows shows just those 3.
        if (mItems.isEmpty()) {
            mItems.add(new EmptyPageBean());
        }
        mAdapter.notifyDataSetChanged();
    }
}
