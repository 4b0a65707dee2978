/*
 * Shows one guild activity's ranking: a header with the guild's brief info and a pageable list of
 * ranked guilds. toGuildActRank puts the activity id in the intent, and initData reads it and asks
 * the presenter for the brief info and the first page. The presenter answers through
 * onGetGuildActBriefInfoSuccess and onGetGuildActRankListSuccess. Pull-to-refresh and load-more
 * reuse the stored id with load type 1 or 2. hideLoading is overridden to also end both refresh
 * animations. The go button's click handler is replaced once brief info arrives.
 */
package com.allavex.guild.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.allavex.guild.R;
import com.allavex.guild.R2;
import com.allavex.guild.adapter.GuildActRankBinder;
import com.allavex.guild.entity.ActGuildInfoBean;
import com.allavex.guild.entity.GuildActBriefInfoBean;
import com.allavex.guild.presenter.GuildActRankPresenter;
import com.allavex.main.base.BaseActivity;
import com.allavex.main.manager.UserStatusManager;
import com.allavex.recyclerview.adapter.multitype.Items;
import com.allavex.recyclerview.adapter.multitype.LwAdapter;
import com.allavex.router.GuildRouter;
import com.allavex.rxbus.RxBus;
import com.allavex.util.imageloader.ImageLoaderUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.DecimalFormat;
import java.util.List;

public class GuildActRankActivity extends BaseActivity<GuildActRankPresenter> {
    @BindView(R2.id.iv_guild_go)
    ImageView mIvGuildGo;
    @BindView(R2.id.iv_guild_avatar)
    ImageView mIvGuildAvatar;
    @BindView(R2.id.tv_guild_name)
    TextView mTvGuildName;
    @BindView(R2.id.tv_guild_official)
    TextView mTvGuildOfficial;
    @BindView(R2.id.tv_rank)
    TextView mTvRank;
    @BindView(R2.id.tv_total_people)
    TextView mTvTotalPeople;
    @BindView(R2.id.tv_order_sum)
    TextView mTvOrderSum;
    @BindView(R2.id.tv_total_contribution)
    TextView mTvTotalContribution;
    @BindView(R2.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Backing list shared with mAdapter; changes show only after notifyDataSetChanged.
     */
    private Items mItems;
    private LwAdapter mAdapter;
    /**
     * Set in initData and read later by both refresh listeners; it is -1 when the extra is
     * missing.
     */
    private long mGuildActId;

    /**
     * The key "guildActId" must match the one read in initData.
     */
    public static void toGuildActRank(Context context, long guildActId) {
        Intent intent = new Intent(context, GuildActRankActivity.class);
        intent.putExtra("guildActId", guildActId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.guild_activity_guild_act_rank;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initRefreshView();
        initRecycleView();

        // This first handler applies until brief info arrives. A user who is in a guild gets
        // GuildEvent(1) posted on RxBus, and finishAffinity closes this task's activities. Any
        // other user only sees a toast.
        mIvGuildGo.setOnClickListener(view -> {
            if (!UserStatusManager.isInGuild()) {
                ToastUtils.showShort("请求数据错误");
                return;
            }
            RxBus.getInstance().post(new GuildRouter.GuildEvent(1));
            finishAffinity();
        });
    }

    @Override
    public void initData() {
        // -1 is the default for a missing extra, and only positive ids start the two requests;
        // with 0 or -1, nothing is loaded.
        mGuildActId = getIntent().getLongExtra("guildActId", -1);
        if (mGuildActId > 0) {
            getP().getGuildActBriefInfo(mGuildActId);
            getP().getGuildActRankList(mGuildActId, 1);
        } else {
            new IllegalArgumentException("guildActId wrong!");
        }

    }

    @Override
    public GuildActRankPresenter newP() {
        return new GuildActRankPresenter();
    }

    private void initRecycleView() {
        mItems = new Items();
        mAdapter = new LwAdapter(mItems);
        // An empty list is handled by the adapter's empty-view support, not by an item placed in
        // mItems.
        mAdapter.setEmptyViewEnable(true);
        mAdapter.register(ActGuildInfoBean.class, new GuildActRankBinder());
        mRvContent.setLayoutManager(new LinearLayoutManager(this));
        mRvContent.setAdapter(mAdapter);
    }

    private void initRefreshView() {
        // Load-more stays off while the list does not fill the screen.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        // 1 = refresh, 2 = load more
        mRefreshLayout.setOnRefreshListener(refreshLayout -> getP().getGuildActRankList(mGuildActId, 1));
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> getP().getGuildActRankList(mGuildActId, 2));
    }

    public void onGetGuildActRankListSuccess(List<ActGuildInfoBean> data, int loadType) {
        // Type 1 replaces the list and type 2 appends to it; e.g. 20 rows followed by a load-more
        // page of 20 gives 40.
        if (loadType == 1) mItems.clear();
        mItems.addAll(data);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideLoading() {
        // Both finish calls run no matter which gesture started the load.
        super.hideLoading();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    public void onGetGuildActBriefInfoSuccess(GuildActBriefInfoBean guildActBriefInfoBean) {
        // Prints up to 11 decimals, drops trailing zeros and uses no grouping; e.g. 1234.50 shows
        // as 1234.5 and 3.0 as 3.
        DecimalFormat decimalFormat = new DecimalFormat("##################0.###########");
        ImageLoaderUtils.getInstance().loadImage(this, mIvGuildAvatar, guildActBriefInfoBean.getUnionHeadImgUrl());
        mTvGuildName.setText(guildActBriefInfoBean.getUnionName());
        mTvRank.setText(String.valueOf(guildActBriefInfoBean.getRanking()));
        mTvTotalPeople.setText(String.valueOf(guildActBriefInfoBean.getCurrentMemberNum()));
        mTvOrderSum.setText(String.valueOf(guildActBriefInfoBean.getOrderCount()));
        mTvTotalContribution.setText(decimalFormat.format(guildActBriefInfoBean.getTotalContribution()));
        // The official tag is only ever made visible here; nothing in this class hides it again.
        if (guildActBriefInfoBean.isOfficial()) mTvGuildOfficial.setVisibility(View.VISIBLE);
        // Replaces the handler set in initView. A user in a guild now opens MyGuildActRankActivity
        // with this activity id and guild name. Anyone else gets the GuildEvent(1) post and
        // finishAffinity.
        mIvGuildGo.setOnClickListener(view -> {
            if (UserStatusManager.isInGuild()) {
                // 跳转到我的工会活动详情界面
                MyGuildActRankActivity.toMyGuildActRankWithId(this, mGuildActId, guildActBriefInfoBean.getUnionName());
            } else {
                // 未加入工会，返回首页
                RxBus.getInstance().post(new GuildRouter.GuildEvent(1));
                finishAffinity();
            }
        });
    }
}
