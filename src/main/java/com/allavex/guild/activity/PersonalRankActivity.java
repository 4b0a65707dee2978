/*
 * Shows a personal contribution ranking: a header card filled from one user-info response and a
 * list of PersonalSimpleInfoBean rows. initData asks the presenter for the brief info and for the
 * list with topic 1. Load-more asks for the list with topic 2, and the search box asks for a
 * filtered list with topic 1. The presenter answers through onGetUserBriefInfoSuccess and
 * onGetPersonalRankListSuccess, which write to the views and to mItems, the list the adapter
 * shares. hideLoading also closes the refresh layout's states whenever loading ends.
 */
package com.allavex.guild.activity;

import android.os.Bundle;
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
import com.allavex.guild.adapter.PersonalRankBinder;
import com.allavex.guild.entity.PersonalSimpleInfoBean;
import com.allavex.guild.entity.UserRankInfoBean;
import com.allavex.guild.presenter.PersonalRankPresenter;
import com.allavex.main.base.BaseActivity;
import com.allavex.recyclerview.adapter.multitype.Items;
import com.allavex.recyclerview.adapter.multitype.LwAdapter;
import com.allavex.router.RouterServices;
import com.allavex.util.imageloader.ImageLoaderUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.List;

/**
 * 公会个人贡献排行
 */
public class PersonalRankActivity extends BaseActivity<PersonalRankPresenter> {
    @BindView(R2.id.iv_guild_go)
    ImageView mIvUserGo;
    @BindView(R2.id.iv_guild_avatar)
    ImageView mIvUserAvatar;
    @BindView(R2.id.tv_guild_name)
    TextView mTvUserName;
    @BindView(R2.id.tv_level)
    TextView mTvLevel;
    @BindView(R2.id.tv_rank)
    TextView mTvRank;
    @BindView(R2.id.tv_addition)
    TextView mTvAddition;
    @BindView(R2.id.tv_total_contribution)
    TextView mTvTotalContribution;
    @BindView(R2.id.et_search)
    EditText mEtSearch;
    @BindView(R2.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Backing list handed to mAdapter. The success handler edits it in place and then notifies the
     * adapter, so it must stay the same instance.
     */
    private Items mItems;
    private LwAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.guild_activity_personal_rank;
    }

    @Override
    public PersonalRankPresenter newP() {
        return new PersonalRankPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initRefreshView();
        initRecycleView();
        // Searches only on the key-down of Enter, so one press runs one search. Returning false
        // leaves the key for the EditText's own handling.
        mEtSearch.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                search();
            }
            return false;
        });
        mIvUserGo.setOnClickListener(view -> {
            RouterServices.sMarketRouter.toMyAgentActivity(PersonalRankActivity.this);
        });
    }

    @Override
    public void initData() {
        // The header and the list are requested separately and fill separate views, so neither
        // depends on the other.
        getP().getUserBriefInfo();
        getP().getPersonalRankList(1);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Closes the refresh layout's states each time loading is hidden, so a later load-more can
        // start again.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    private void initRecycleView() {
        mItems = new Items();
        mAdapter = new LwAdapter(mItems);
        mAdapter.setEmptyViewEnable(true);
        mAdapter.register(PersonalSimpleInfoBean.class, new PersonalRankBinder());
        mRvContent.setLayoutManager(new LinearLayoutManager(this));
        mRvContent.setAdapter(mAdapter);
    }

    private void initRefreshView() {
        // Pull-to-refresh is off and pure scroll mode is off, so only load-more at the bottom
        // fetches data. Load-more never triggers while the rows do not fill the screen.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableOverScrollBounce(false);
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        mRefreshLayout.setEnablePureScrollMode(false);
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Topic 2 makes onGetPersonalRankListSuccess append the new rows rather than replace
            // the list.
            getP().getPersonalRankList(2);
        });
    }

    private void search() {
        // Surrounding spaces are trimmed, and topic 1 makes the result replace the current rows.
        // An empty box still sends a request, with an empty keyword.
        getP().searchPersonalList(mEtSearch.getText().toString().trim(), 1);
    }

    /**
     * 获取个人排行榜列表成功
     */
    public void onGetPersonalRankListSuccess(List<PersonalSimpleInfoBean> data, int topic) {
        // Topic 1 (first load or search) starts over; any other topic, such as 2 from load-more,
        // keeps the rows and appends. Example: with 20 rows shown, a topic-2 page of 20 gives 40
        // rows, and a topic-1 result of 3 gives 3.
        if (topic == 1) {
            mItems.clear();
        }
        mItems.addAll(data);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 获取用户简要信息成功
     */
    public void onGetUserBriefInfoSuccess(UserRankInfoBean bean) {
        // The pattern prints at least one integer digit, up to eleven decimals, no trailing zeros
        // and no grouping: 1234.50 becomes 1234.5 and 3.0 becomes 3.
        DecimalFormat format = new DecimalFormat("##################0.###########");
        ImageLoaderUtils.getInstance().loadImage(PersonalRankActivity.this, mIvUserAvatar, bean.getHeadAddress());
        mTvUserName.setText(bean.getNickname());
        mTvRank.setText(String.valueOf(bean.getRanking()));
        // The ratio is held as a fraction: 0.125 times 100 gives 12.5, shown as +12.5%.
        mTvAddition.setText(MessageFormat.format("+{0}%", format.format(bean.getUnionRewardRatio() * 100)));
        mTvTotalContribution.setText(format.format(bean.getTotalContribution()));
        mTvLevel.setText(MessageFormat.format("Lv{0}", bean.getUserGradeLevel()));
        // The level view is made visible only once the user info has been filled in.
        mTvLevel.setVisibility(View.VISIBLE);
    }


}
