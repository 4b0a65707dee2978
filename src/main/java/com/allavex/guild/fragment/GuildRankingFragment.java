/*
 * Shows a paged contribution ranking for one type string passed in the fragment arguments.
 * initView sets up the adapter and a refresh layout that only loads more. initData then asks the
 * presenter for page 1, and each load-more asks for page 2. The presenter reports back through
 * getGuildRankingListSuccess, which edits the shared mItems list the adapter renders, and
 * hideLoading stops the spinner afterwards.
 */
package com.allavex.guild.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.allavex.guild.R;
import com.allavex.guild.R2;
import com.allavex.guild.adapter.GuildRankingBinder;
import com.allavex.guild.entity.GuildMemberInfoBean;
import com.allavex.guild.presenter.GuildRankingPresenter;
import com.allavex.main.adapter.EmptyPageBinder;
import com.allavex.main.base.BaseFragment;
import com.allavex.main.entity.EmptyPageBean;
import com.allavex.recyclerview.adapter.multitype.Items;
import com.allavex.recyclerview.adapter.multitype.LwAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class GuildRankingFragment extends BaseFragment<GuildRankingPresenter> {

    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R2.id.rv_contribution)
    RecyclerView mRvContribution;

    /**
     * The adapter renders mItems directly, so every change to it must be followed by
     * notifyDataSetChanged.
     */
    private Items mItems;
    private LwAdapter mAdapter;

    private String mType;

    /**
     * The type is stored in the arguments rather than a field so it survives fragment recreation;
     * initData reads it back.
     */
    public static GuildRankingFragment getInstance(String type) {
        GuildRankingFragment fragment = new GuildRankingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.guild_fragment_ranking;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initRecyclerView();
        initRefreshView();
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void initData() {
        // Without arguments nothing is requested and mType stays null.
        if (getArguments() != null) {
            mType = getArguments().getString("type");
            getP().getGuildRankingList(mType, 1);
        }
    }

    @Override
    public GuildRankingPresenter newP() {
        return new GuildRankingPresenter();
    }

    private void initRecyclerView() {
        mItems = new Items();
        mAdapter = new LwAdapter(mItems);
        // EmptyPageBean needs a binder because getGuildRankingListSuccess inserts one as a
        // placeholder row when the list ends up empty.
        mAdapter.register(EmptyPageBean.class, new EmptyPageBinder());
        mAdapter.register(GuildMemberInfoBean.class, new GuildRankingBinder());
        mRvContribution.setAdapter(mAdapter);
        mRvContribution.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void initRefreshView() {
        // Refresh, bounce, header movement and pure scroll mode are off, so only
        // load-more fetches data.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableOverScrollBounce(false);
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        mRefreshLayout.setEnablePureScrollMode(false);
        // With this off, load-more cannot fire while the rows do not fill the screen.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        // Load-more always passes page 2, which the success callback treats as an append rather
        // than a replace.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> getP().getGuildRankingList(mType, 2));
    }

    /**
     * Both the load-more and refresh indicators are stopped so neither is left spinning once
     * loading ends.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }

    /**
     * Page 1 replaces the list and any other page appends. For example, page 1 with three members
     * gives three rows, and a following page 2 with two more gives five. Page 1 with an empty list
     * leaves only the EmptyPageBean placeholder.
     */
    public void getGuildRankingListSuccess(List<GuildMemberInfoBean> list, int page) {
        if (page == 1) {
            mItems.clear();
        }
        mItems.addAll(list);
        if (mItems.isEmpty()) {
            mItems.add(new EmptyPageBean());
        }
        mAdapter.notifyDataSetChanged();
    }
}
