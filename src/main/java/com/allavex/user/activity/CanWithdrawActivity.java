/*
 * Shows reward flows of one status in a RecyclerView. The "canWithdraw" extra, which counts as
 * true when absent, chooses between ABLE and FROST and sets the matching title. The first load and
 * each refresh request mode 1, and load-more requests mode 2. Each answer comes back through
 * onGetFlows with a page number: page 1 replaces the list and ends the refresh, and any other page
 * appends and ends load-more.
 */
package com.allavex.user.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.allavex.main.adapter.EmptyPageBinder;
import com.allavex.main.entity.EmptyPageBean;
import com.allavex.main.base.BaseActivity;
import com.allavex.recyclerview.adapter.multitype.Items;
import com.allavex.recyclerview.adapter.multitype.LwAdapter;
import com.allavex.ui.view.TitleBar;
import com.allavex.user.R;
import com.allavex.user.adapter.CanWithdrawBinder;
import com.allavex.user.entity.WalletFlowBean;
import com.allavex.user.presenter.CanWithdrawPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * Reward flows: the withdrawable ones (extra "canWithdraw" true, rewardStatus ABLE) or the frozen
 * ones (FROST), with refresh and load-more.
 */
public class CanWithdrawActivity extends BaseActivity<CanWithdrawPresenter> {

    private final Items mItems = new Items();
    private LwAdapter mAdapter;
    private SmartRefreshLayout mRefreshLayout;
    private String mRewardStatus;

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_can_withdraw;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        boolean canWithdraw = getIntent().getBooleanExtra("canWithdraw", true);
        mRewardStatus = canWithdraw ? "ABLE" : "FROST";
        ((TitleBar) findViewById(R.id.titlebar)).setTitleText(canWithdraw ? "可提现奖励金" : "暂冻结奖励金");
        RecyclerView rv = findViewById(R.id.rv_flows);
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new LwAdapter(mItems);
        // One adapter serves two item types: flows are drawn by CanWithdrawBinder and the empty
        // placeholder by EmptyPageBinder.
        mAdapter.register(WalletFlowBean.class, new CanWithdrawBinder());
        mAdapter.register(EmptyPageBean.class, new EmptyPageBinder());
        rv.setAdapter(mAdapter);
        mRefreshLayout = findViewById(R.id.refresh_layout);
        mRefreshLayout.setOnRefreshListener(layout -> load(1));
        mRefreshLayout.setOnLoadMoreListener(layout -> load(2));
    }

    @Override
    public void initData() {
        load(1);
    }

    /** The presenter only hides the loading dialog, so it is shown here for each request. */
    private void load(int mode) {
        // The footer is cleared first so that an earlier empty-page placeholder does not stay
        // below newly loaded rows.
        mAdapter.getFooter().clear();
        showLoading();
        getP().getFlows(mRewardStatus, mode);
    }

    @Override
    public CanWithdrawPresenter newP() {
        return new CanWithdrawPresenter();
    }

    public void onGetFlows(List<WalletFlowBean> list, int page) {
        // With 40 rows shown, a page-1 answer of 20 leaves 20 rows, while a page-2 answer of 20
        // leaves 60.
        if (page == 1) {
            mItems.clear();
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
        mItems.addAll(list);
        // The placeholder appears only when the whole list is empty, not when a later page returns
        // nothing.
        if (mItems.isEmpty()) {
            mAdapter.addFooter(getEmptyPageBean());
        }
        // The whole list is redrawn because both the items and the footer may have changed.
        mAdapter.notifyDataSetChanged();
    }
}
