/*
 * Shows a pull-to-refresh list of GoodsBean rows requested through MyAgentPresenter, with an
 * empty-page row when there is nothing to show. The first load and pull-down request mode 1 and
 * pull-up requests mode 2. onGetAgentList takes the rows, and hideLoading ends both the refresh
 * and load-more animations.
 */
package com.allavex.market.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.allavex.main.adapter.EmptyPageBinder;
import com.allavex.main.base.BaseActivity;
import com.allavex.main.entity.EmptyPageBean;
import com.allavex.market.R;
import com.allavex.market.R2;
import com.allavex.market.adapter.GoodsBinderFill;
import com.allavex.market.entity.GoodsBean;
import com.allavex.market.presenter.MyAgentPresenter;
import com.allavex.recyclerview.adapter.extension.LwViewHolder;
import com.allavex.recyclerview.adapter.multitype.Items;
import com.allavex.recyclerview.adapter.multitype.LwAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class MyAgentActivity extends BaseActivity<MyAgentPresenter> {
    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R2.id.rv_goods)
    RecyclerView mRvGoods;

    private LwAdapter mAdapter;
    private Items mItems;
    /**
     * The same instance is added and removed every time, so the placeholder never appears twice in
     * the list.
     */
    private final EmptyPageBean mEmptyBean = new EmptyPageBean(0, "暂无数据");

    public static void toMyAgentActivity(Context context){
        context.startActivity(new Intent(context, MyAgentActivity.class));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarWhite();
        mItems = new Items();

        mAdapter = new LwAdapter(mItems);
        GoodsBinderFill binder = new GoodsBinderFill();
        // A long press only shows a toast.
        binder.setOnItemLongClickListener((LwViewHolder viewHolder, GoodsBean goodsBean) -> {
            ToastUtils.showShort("取消代理");
            return false; });
        // Each item class in mItems needs a registered binder, and the empty page is a row type of
        // its own.
        mAdapter.register(GoodsBean.class, binder);
        mAdapter.register(EmptyPageBean.class, new EmptyPageBinder());

        mRvGoods.setAdapter(mAdapter);
        mRvGoods.setLayoutManager(new LinearLayoutManager(this));

        initRefreshView();
    }


    private void initRefreshView(){
        // Pull-down asks for mode 1 (replace) and pull-up for mode 2 (append), matching
        // onGetAgentList.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> getP().getAgentList(1));
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> getP().getAgentList(2));

        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);//内容不满一页时不允许上拉加载

    }


    @Override
    public void initData() {
        getP().getAgentList(1);
    }

    /**
     * Mode 1 replaces the list and 2 appends; an empty list shows the empty page.
     */
    public void onGetAgentList(List<GoodsBean> list, int mode) {
        if (mode == 1) {
            mItems.clear();
        }
        // Removing the placeholder before appending keeps it from sitting in front of new rows in
        // mode 2. Example: the list holds [empty]; a mode 2 call with three goods gives [g1, g2,
        // g3]; a later mode 1 call with none gives [empty].
        mItems.remove(mEmptyBean);
        mItems.addAll(list);
        if (mItems.isEmpty()) {
            mItems.add(mEmptyBean);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Calling both finish methods covers either gesture without tracking which one started the
        // load.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void initEvent() {
        super.initEvent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.market_activity_my_agent;
    }

    @Override
    public MyAgentPresenter newP() {
        return new MyAgentPresenter();
    }
}
