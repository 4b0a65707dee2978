/*
 * Shows a paged list of guild members under a tips header, and offers a manage mode in which the
 * user picks members and kicks them out. Refresh gestures and taps ask the presenter for work. The
 * presenter's results come back through getGuildMemberListSuccess and onKickMembers, which edit
 * the shared mItems list. Two MultiCheckHelper instances are shared with the member row binder:
 * mStatusHelper marks rows while manage mode is on, and mSelectHelper holds the rows the user
 * picked. initRecyclerView must run before changeMode or any result arrives, because it creates
 * the list, the adapter and both helpers.
 */
package com.allavex.guild.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.allavex.guild.R;
import com.allavex.guild.R2;
import com.allavex.guild.adapter.GuildRankingBinder;
import com.allavex.guild.entity.GuildMemberInfoBean;
import com.allavex.guild.presenter.GuildMemberPresenter;
import com.allavex.guild.utils.checker.MultiCheckHelper;
import com.allavex.main.adapter.EmptyPageBinder;
import com.allavex.main.base.BaseActivity;
import com.allavex.main.entity.EmptyPageBean;
import com.allavex.recyclerview.adapter.extension.LwItemBinder;
import com.allavex.recyclerview.adapter.extension.LwViewHolder;
import com.allavex.recyclerview.adapter.multitype.Items;
import com.allavex.recyclerview.adapter.multitype.LwAdapter;
import com.allavex.ui.view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;
import java.util.Set;

public class GuildMemberActivity extends BaseActivity<GuildMemberPresenter> {
    @BindView(R2.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R2.id.rv_management)
    RecyclerView mRvManagement;
    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R2.id.cl_manage)
    ConstraintLayout mClManage;

    private LwAdapter mAdapter;
    private Items mItems;
    private MultiCheckHelper mSelectHelper;
    private MultiCheckHelper mStatusHelper;

    /**
     * 是否处于管理模式
     */
    private boolean isManageMode = false;

    @Override
    public void initView(Bundle savedInstanceState) {
        initRecyclerView();
        initRefreshView();
        // The title bar's right button toggles manage mode, and changeMode swaps that button's
        // label between the two states.
        mTitlebar.setRightClickListener(this::changeMode);
    }

    /**
     * Entering manage mode marks every current row in mStatusHelper and shows the bottom bar with
     * select-all and kick-out. Leaving clears both helpers, so no selection carries over into the
     * next manage session.
     */
    private void changeMode() {
        isManageMode = !isManageMode;
        if (isManageMode) {  //   编辑模式
            mStatusHelper.checkAll(mItems, mAdapter);
            mTitlebar.setRightText("完成");
            mClManage.setVisibility(View.VISIBLE);
        } else {
            mStatusHelper.unCheckAll(mAdapter);
            mSelectHelper.unCheckAll(mAdapter);
            mTitlebar.setRightText("管理");
            mClManage.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        // Type 1 asks for the first page; getGuildMemberListSuccess treats type 1 as a replace and
        // any other type as an append.
        getP().getGuildMemberList(1);
    }

    @Override
    public void initEvent() {
        super.initEvent();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Both indicators are stopped because this single hook cannot tell whether a pull-down or
        // a load-more started the request.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.guild_activity_management;
    }

    @Override
    public GuildMemberPresenter newP() {
        return new GuildMemberPresenter();
    }

    private void initRecyclerView() {
        mItems = new Items();
        mAdapter = new LwAdapter(mItems);
        mAdapter.setEmptyViewEnable(true);

        // String rows render as the tips row; the header added further down is a String, so it
        // uses this binder.
        mAdapter.register(String.class, new LwItemBinder<String>() {
            @Override
            protected View getView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
                return inflater.inflate(R.layout.guild_include_management_tips, parent, false);
            }

            @Override
            protected void onBind(@NonNull LwViewHolder holder, @NonNull String item) {
                holder.setText(R.id.tv_text, item);
            }
        });

        // Both helpers must exist before the member binder is registered, since that binder
        // receives them.
        mStatusHelper = new MultiCheckHelper();
        mSelectHelper = new MultiCheckHelper();

        mAdapter.register(EmptyPageBean.class, new EmptyPageBinder());
        mAdapter.register(GuildMemberInfoBean.class, new GuildRankingBinder(mStatusHelper, mSelectHelper));
        mAdapter.addHeader(getString(R.string.guild_management_tips));
        mRvManagement.setAdapter(mAdapter);
        mRvManagement.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initRefreshView() {
        // Load-more is not offered while the rows do not fill the screen.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);

        //  下拉刷新
        mRefreshLayout.setOnRefreshListener(refreshLayout ->
                getP().getGuildMemberList(1));

        //  加载更多
        mRefreshLayout.setOnLoadMoreListener(refreshLayout ->
                getP().getGuildMemberList(2));
    }

    /**
     * Type 1 clears the rows and the selection before adding, while type 2 appends. For example,
     * with 20 rows shown, type 2 with 10 members gives 30 rows, and type 1 with 10 gives 10 rows
     * with nothing selected. If the list is still empty afterwards, an EmptyPageBean is added so
     * the empty page binder has a row to draw.
     */
    public void getGuildMemberListSuccess(List<GuildMemberInfoBean> lists, int type) {
        if (type == 1) {
            mItems.clear();
            mSelectHelper.unCheckAll(mAdapter);
        }
        mItems.addAll(lists);

        // In manage mode, each newly loaded page shows its check boxes too.
        if (isManageMode) {
            // Only the new page is passed, so rows marked earlier are not marked again.
            mStatusHelper.checkAll(lists, mAdapter);
        }

        if (mItems.isEmpty()) {
            mItems.add(new EmptyPageBean());
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Takes the members that were kicked, drops them from the rows and clears the selection so
     * they cannot be sent again.
     */
    public void onKickMembers(Set<GuildMemberInfoBean> members) {
        ToastUtils.showShort("踢出成功");
        mItems.removeAll(members);
        mSelectHelper.unCheckAll(mAdapter);
    }

    @OnClick({R2.id.tv_select_all, R2.id.tv_kick_out})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_select_all) {
            // Select-all passes every row in mItems to the helper, not only member rows.
            mSelectHelper.checkAll(mItems, mAdapter);
        } else if (id == R.id.tv_kick_out) {
            // Asks mSelectHelper for its checked entries of type GuildMemberInfoBean and hands
            // them to the presenter's kickOut.
            getP().kickOut(mSelectHelper.getChecked(GuildMemberInfoBean.class));
        }
    }
}
