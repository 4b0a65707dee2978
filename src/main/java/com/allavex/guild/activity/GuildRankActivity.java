/*
 * Shows a paged guild ranking list with a search box and, above it, a summary card for the user's
 * own guild. initData always asks for the first page of the ranking. It asks for the guild summary
 * only when the card is wanted and UserStatusManager reports the user is in a guild. Presenter
 * results come back through onGetGuildRankListSuccess, which fills the shared mItems list, and
 * through onGetGuildBriefInfoSuccess, which fills the card. Pull-down, load-more and search each
 * call the presenter with page type 1 for a fresh page or 2 for the next page.
 */
package com.allavex.guild.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.allavex.guild.R;
import com.allavex.guild.R2;
import com.allavex.guild.adapter.GuildRankBinder;
import com.allavex.guild.entity.GuildBriefInfoBean;
import com.allavex.guild.entity.GuildSimpleInfoBean;
import com.allavex.guild.presenter.GuildRankPresenter;
import com.allavex.main.base.BaseActivity;
import com.allavex.main.manager.UserStatusManager;
import com.allavex.recyclerview.adapter.multitype.Items;
import com.allavex.recyclerview.adapter.multitype.LwAdapter;
import com.allavex.router.GuildRouter;
import com.allavex.rxbus.RxBus;
import com.allavex.util.imageloader.ImageLoaderUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.List;

public class GuildRankActivity extends BaseActivity<GuildRankPresenter> {
    @BindView(R2.id.cl_guild_info)
    ConstraintLayout mClGuildInfo;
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
    @BindView(R2.id.tv_addition)
    TextView mTvAddition;
    @BindView(R2.id.tv_total_contribution)
    TextView mTvTotalContribution;
    @BindView(R2.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R2.id.et_search)
    EditText mEtSearch;
    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private LwAdapter mAdapter;
    private Items mItems;

    /**
     * Sets the "noGuildInfo" flag, which makes initData hide the summary card and skip its
     * request.
     */
    public static void toActivityWithNoGuildInfo(Context context) {
        Intent intent = new Intent(context, GuildRankActivity.class);
        intent.putExtra("noGuildInfo", true);
        context.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initRefreshView();
        initRecycleView();

        // Reacts only to ACTION_DOWN of Enter, so one key press starts one search instead of one
        // for down and one for up. Returning false leaves the key to the EditText's own handling.
        mEtSearch.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                search();
            }
            return false;
        });

        // The arrow posts GuildRouter.GuildEvent(0) to RxBus and then closes this screen.
        mIvGuildGo.setOnClickListener(v -> {
            RxBus.getInstance().post(new GuildRouter.GuildEvent(0));
            finish();
        });
    }

    @Override
    public void initData() {
        // The ranking is requested before the flag check, so the list loads even when the card is
        // hidden.
        getP().getGuildRankList(1);
        //  无需展示公会信息时隐藏公会信息栏
        if (getIntent().getBooleanExtra("noGuildInfo", false)) {
            mClGuildInfo.setVisibility(View.GONE);
            return;
        }

        // For users outside a guild no summary is requested, so the card keeps its layout
        // defaults.
        if (UserStatusManager.isInGuild()) {
            getP().getGuildBriefInfo();
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Both indicators are stopped because this one hook cannot tell which gesture started the
        // request.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public int getLayoutId() {
        return R.layout.guild_activity_guild_rank;
    }

    @Override
    public GuildRankPresenter newP() {
        return new GuildRankPresenter();
    }

    private void initRecycleView() {
        mItems = new Items();
        mAdapter = new LwAdapter(mItems);
        mAdapter.setEmptyViewEnable(true);

        mAdapter.register(GuildSimpleInfoBean.class, new GuildRankBinder());

        mRvContent.setLayoutManager(new LinearLayoutManager(this));
        mRvContent.setAdapter(mAdapter);
    }

    private void initRefreshView() {
        // Load-more is not offered while the rows do not fill the screen.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);

        //  加载更多
        mRefreshLayout.setOnLoadMoreListener(refreshLayout ->
                getP().getGuildRankList(2));

        //  下拉刷新
        mRefreshLayout.setOnRefreshListener(refreshLayout ->
                getP().getGuildRankList(1));
    }

    private void search() {
        // A search always asks for type 1, the fresh-page case.
        getP().searchGuildList(mEtSearch.getText().toString().trim(), 1);
    }

    /**
     * Type 1 replaces the rows and other types append. Unlike the member screen, no empty-page row
     * is added when the list ends up empty.
     */
    public void onGetGuildRankListSuccess(List<GuildSimpleInfoBean> lists, int type) {
        if (type == 1) {
            mItems.clear();
        }
        mItems.addAll(lists);
        mAdapter.notifyDataSetChanged();
    }

    public void onGetGuildBriefInfoSuccess(GuildBriefInfoBean briefInfo) {
        // The pattern prints at least one integer digit and up to 11 fraction digits. It drops
        // trailing zeros and uses no grouping separators.
        DecimalFormat decimalFormat = new DecimalFormat("##################0.###########");
        ImageLoaderUtils.getInstance().loadImage(this, mIvGuildAvatar, briefInfo.getUnionHeadImgUrl());
        mTvGuildName.setText(briefInfo.getUnionName());
        mTvRank.setText(String.valueOf(briefInfo.getUnionRanking()));
        mTvTotalPeople.setText(String.valueOf(briefInfo.getCurrentMemberNum()));
        // The ratio is a fraction scaled to a percent; for example, 0.25 becomes 25.0 and shows as
        // "+25%".
        mTvAddition.setText(MessageFormat.format("+{0}%", decimalFormat.format(briefInfo.getUnionRewardRatio() * 100.0F)));
        mTvTotalContribution.setText(decimalFormat.format(briefInfo.getTotalContribution()));
        // The official label is only ever made visible here, so a non-official result leaves it as
        // the layout set it.
        if (briefInfo.isOfficial()) {
            mTvGuildOfficial.setVisibility(View.VISIBLE);
        }
    }
}
