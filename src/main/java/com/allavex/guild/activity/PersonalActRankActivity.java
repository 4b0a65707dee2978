/*
 * Shows one personal activity's ranking. A header holds the user's avatar, name, level, rank,
 * order count and total contribution, and a paged list of ranked entries sits below it. The id
 * comes from the starting intent. initData asks the presenter for the header data and for the
 * first page as two separate requests; onGetUserBriefInfoSuccess fills the header and
 * onGetPersonalActRankListSuccess fills the list. Refresh and load-more query the list again with
 * 1 or 2, and hideLoading stops whichever refresh animation is running.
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
import com.allavex.guild.adapter.PersonalActRankBinder;
import com.allavex.guild.entity.ActPersonalInfoBean;
import com.allavex.guild.presenter.PersonalActRankPresenter;
import com.allavex.main.base.BaseActivity;
import com.allavex.recyclerview.adapter.multitype.Items;
import com.allavex.recyclerview.adapter.multitype.LwAdapter;
import com.allavex.util.imageloader.ImageLoaderUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.List;

/**
 * des:个人行为排行榜
 */
public class PersonalActRankActivity extends BaseActivity<PersonalActRankPresenter> {
    @BindView(R2.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R2.id.tv_name)
    TextView mTvName;
    @BindView(R2.id.tv_level)
    TextView mTvLevel;
    @BindView(R2.id.tv_rank)
    TextView mTvRank;
    @BindView(R2.id.tv_order_sum)
    TextView mTvOrderSum;
    @BindView(R2.id.tv_total_contribution)
    TextView mTvTotalContribution;
    @BindView(R2.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    private Items mItems;
    private LwAdapter mAdapter;
    private long mPersonalActId;

    /**
     * Only the id is passed; unlike the guild ranking screen, no title extra is sent.
     */
    public static void toPersonalActRank(Context context, long id) {
        Intent intent = new Intent(context, PersonalActRankActivity.class);
        intent.putExtra("personalActId", id);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.guild_activity_personal_act_rank;
    }

    @Override
    public PersonalActRankPresenter newP() {
        return new PersonalActRankPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initRefreshView();
        initRecycleView();
    }

    @Override
    public void initData() {
        mPersonalActId = getIntent().getLongExtra("personalActId", -1);
        // An id of zero or below, including the -1 default for a missing extra, shows a short
        // toast and loads nothing.
        if (mPersonalActId > 0) {
            // The header and list requests are independent, so either may finish first, and each
            // fills only its own views.
            getP().getUserBriefInfo(mPersonalActId);
            getP().getPersonalActRankList(mPersonalActId, 1);
        } else {
            ToastUtils.showShort("guildActId wrong!");
            new IllegalArgumentException("guildActId wrong!");
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Both animations are finished because this method cannot tell which request ended.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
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
        // Keeps load-more from firing while the list does not fill the screen.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mRefreshLayout.setOnLoadMoreListener(refreshlayout -> {
            getP().getPersonalActRankList(mPersonalActId, 2);
        });
        mRefreshLayout.setOnRefreshListener(refreshlayout -> {
            getP().getPersonalActRankList(mPersonalActId, 1);
        });
    }

    public void onGetPersonalActRankListSuccess(List<ActPersonalInfoBean> list, int dataSetFlag) {
        // Flag 1 clears before adding and any other flag appends. For example, 15 rows plus a
        // load-more page of 15 gives 30 rows.
        if (dataSetFlag == 1) {
            mItems.clear();
        }
        mItems.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    public void onGetUserBriefInfoSuccess(ActPersonalInfoBean personalInfoBean) {
        // No grouping, up to 11 fraction digits, and no trailing zeros, so 12.50 shows as "12.5"
        // and 3.0 as "3". Values below 1 keep a leading zero: 0.5 shows as "0.5".
        DecimalFormat format = new DecimalFormat("##################0.###########");
        // The header reuses the bean type of the list rows, read here for a single entry.
        ImageLoaderUtils.getInstance().loadImage(this, mIvAvatar, personalInfoBean.getHeadAddress());
        mTvName.setText(personalInfoBean.getNickname());
        mTvRank.setText(String.valueOf(personalInfoBean.getRanking()));
        mTvOrderSum.setText(String.valueOf(personalInfoBean.getOrderCount()));
        mTvTotalContribution.setText(format.format(personalInfoBean.getTotalContribution()));
        // A level of 7 shows as "Lv7".
        mTvLevel.setText(MessageFormat.format("Lv{0}", personalInfoBean.getUserGradeLevel()));
        // The level label is made visible only here, once header data has arrived.
        mTvLevel.setVisibility(View.VISIBLE);
    }
}
