/*
 * Shows a paged list of account-change messages with pull-to-refresh and load-more. Every request
 * to the presenter carries an action code: 1 replaces the list and 2 appends to it. The presenter
 * passes the same code back to onGetAccountChangeListSuccess, and hideLoading then stops both
 * refresh indicators. mItems is the one list shared by the activity and the adapter, so each
 * change to it must be followed by a notify call.
 */
package com.allavex.msg.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.allavex.main.base.BaseActivity;
import com.allavex.msg.R;
import com.allavex.msg.R2;
import com.allavex.msg.adapter.AccountChangeBinder;
import com.allavex.msg.entity.MsgPageBean;
import com.allavex.msg.presenter.AccountChangePresenter;
import com.allavex.recyclerview.adapter.multitype.Items;
import com.allavex.recyclerview.adapter.multitype.LwAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class AccountChangeActivity extends BaseActivity<AccountChangePresenter> {
    /**
     * Package-private rather than private so the binding class in the same package can assign the
     * view directly.
     */
    @BindView(R2.id.rv_account_change)
    RecyclerView mRvAccountChange;
    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private Items mItems;
    private LwAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.msg_activity_account_change;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarWhite();
        initRecyclerView();
        initRefreshView();
    }

    @Override
    public void initData() {
        // The first load uses code 1, so it behaves like a pull-to-refresh on an empty list.
        getP().getAccountChangeList(1);
    }

    @Override
    public void initEvent() {
        super.initEvent();

    }

    @Override
    public AccountChangePresenter newP() {
        return new AccountChangePresenter();
    }

    private void initRecyclerView() {
        mItems = new Items();
        mAdapter = new LwAdapter(mItems);
        mAdapter.setEmptyViewEnable(true);
        mAdapter.register(MsgPageBean.class, new AccountChangeBinder());
        mRvAccountChange.setAdapter(mAdapter);
        mRvAccountChange.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initRefreshView() {
        // Load-more won't fire while the rows don't fill the screen, so a short first page can't
        // trigger an append request.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mRefreshLayout.setOnRefreshListener(layout -> getP().getAccountChangeList(1));
        mRefreshLayout.setOnLoadMoreListener(layout -> getP().getAccountChangeList(2));
    }

    /**
     * With 10 rows shown, code 2 and 10 new rows give 20, while code 1 and the same 10 rows leave
     * 10. Any code other than 1 appends the same way 2 does.
     */
    public void onGetAccountChangeListSuccess(List<MsgPageBean> data, int actionType) {
        if (actionType == 1 ) {
            mItems.clear();
        }
        mItems.addAll(data);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }
}
