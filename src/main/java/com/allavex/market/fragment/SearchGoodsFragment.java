/*
 * Shows paged goods results for a keyword set through search, with a placeholder row when nothing
 * matches. A new search asks the presenter for type 1 and load-more asks for type 2 with the
 * stored keyword. Results come back through onSearch, which replaces or appends to match.
 */
package com.allavex.market.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.allavex.main.base.BaseFragment;
import com.allavex.market.R;
import com.allavex.market.R2;
import com.allavex.market.adapter.GoodsBinderFill;
import com.allavex.market.adapter.SearchEmptyBinder;
import com.allavex.market.entity.EmptyBean;
import com.allavex.market.entity.GoodsBean;
import com.allavex.market.presenter.SearchGoodsPresenter;
import com.allavex.recyclerview.adapter.multitype.Items;
import com.allavex.recyclerview.adapter.multitype.LwAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class SearchGoodsFragment extends BaseFragment<SearchGoodsPresenter> {

    @BindView(R2.id.rv_goods)
    RecyclerView mRvGoods;


    private LwAdapter mAdapter;

    private Items mItems;

    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Last searched keyword, reused by load-more; empty until search is called.
     */
    private String mKeyword = "";


    @Override
    public int getLayoutId() {
        return R.layout.market_fragment_search_goods;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mItems = new Items();
        mAdapter = new LwAdapter(mItems);
        mAdapter.register(GoodsBean.class, new GoodsBinderFill());
        mAdapter.register(EmptyBean.class, new SearchEmptyBinder());

        mRvGoods.setAdapter(mAdapter);

        mRvGoods.setLayoutManager(new LinearLayoutManager(getContext()));

        mRefreshLayout.setOnLoadMoreListener(layout -> {
            getP().search(mKeyword, 2);
        });
        // Pull-to-refresh is turned off, so a new result set comes only from search.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    @Override
    public SearchGoodsPresenter newP() {
        return new SearchGoodsPresenter();
    }

    public void search(String keyword) {
        mKeyword = keyword;
        getP().search(keyword, 1);
    }

    /**
     * Type 1 clears the list first and other types append. The EmptyBean is added only when the
     * list is still empty after that, so an append that brings no rows leaves earlier results in
     * place.
     */
    public void onSearch(int type, List<GoodsBean> pageResult) {
        if (type == 1) {
            mItems.clear();
        }
        mItems.addAll(pageResult);

        if (mItems.isEmpty()) {
            mItems.add(new EmptyBean());
        }

        mAdapter.notifyDataSetChanged();
    }


}
