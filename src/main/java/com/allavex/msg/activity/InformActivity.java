/*
 * Shows a paged list of notification messages with pull-to-refresh and load-more. Each request
 * carries an action code, 1 for a fresh first page and 2 for the next page. The presenter hands
 * that code back to onGetInformListSuccess so it knows whether to replace or append. mItems is
 * shared by reference with the adapter, and hideLoading ends whichever refresh indicator is
 * running.
 */
package com.allavex.msg.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.allavex.main.base.BaseActivity;
import com.allavex.msg.R;
import com.allavex.msg.R2;
import com.allavex.msg.adapter.InformBinder;
import com.allavex.msg.entity.MsgPageBean;
import com.allavex.msg.presenter.InformPresenter;
import com.allavex.recyclerview.adapter.multitype.Items;
import com.allavex.recyclerview.adapter.multitype.LwAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class InformActivity extends BaseActivity<InformPresenter> {
    /**
     * Left package-private so the binding class can write it without reflection.
     */
    @BindView(R2.id.rv_inform)
    RecyclerView mRvInform;
    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private Items mItems;
    private LwAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.msg_activity_inform;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarWhite();
        initRecyclerView();
        initRefreshView();
    }

    @Override
    public void initData() {
        // The initial load uses code 1 and so replaces the empty list, the same as a
        // pull-to-refresh.
        getP().getInformList(1);
    }

    @Override
    public void initEvent() {
        super.initEvent();
    }

    @Override
    public InformPresenter newP() {
        return new InformPresenter();
    }

    private void initRecyclerView() {
        mItems = new Items();
        mAdapter = new LwAdapter(mItems);
        mAdapter.setEmptyViewEnable(true);
        mAdapter.register(MsgPageBean.class, new InformBinder());
        mRvInform.setAdapter(mAdapter);
        mRvInform.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initRefreshView() {
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mRefreshLayout.setOnRefreshListener(layout -> getP().getInformList(1));
        mRefreshLayout.setOnLoadMoreListener(layout -> getP().getInformList(2));
    }

    /**
     * Code 1 clears before adding, so a refresh returning 5 rows leaves exactly 5. Code 2 keeps
     * the old rows and adds the new ones after them.
     */
    public void onGetInformListSuccess(List<MsgPageBean> data, int actionType) {
        if (actionType == 1) {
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
