/*
 * A paged goods list whose source is chosen by a "type" argument. Only TYPE_SHOP_INDEX is handled;
 * it loads a shop's goods by shop id. getShopIndex builds the arguments, initView checks them and
 * sets up the list and refresh layout, and getList sends action 1 (first page) or 2 (next page) to
 * the presenter, whose results arrive in onGetGoodsList. Pull-down refresh is enabled only when
 * the "downRefresh" argument is true.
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
import com.allavex.market.entity.GoodsBean;
import com.allavex.market.presenter.GoodsListPresenter;
import com.allavex.recyclerview.adapter.multitype.Items;
import com.allavex.recyclerview.adapter.multitype.LwAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class GoodsListFragment extends BaseFragment<GoodsListPresenter> {

    public static final String TAG = "GoodsListFragment";

    public static final int TYPE_SHOP_INDEX = 1;

    private Items mItems;

    private LwAdapter mAdapter;

    @BindView(R2.id.rv_content)
    RecyclerView mRvContent;

    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * -1 means no type; checkArgs throws if the arguments leave it at -1.
     */
    private int mType = -1;

    private long mId;

    /**
     * Whether pull-down refresh is enabled; it is read from the arguments and defaults to false.
     */
    private boolean mDownRefresh;

    public static GoodsListFragment getShopIndex(long shopId, boolean refresh) {
        return getInstance(TYPE_SHOP_INDEX, shopId, refresh);
    }

    private static GoodsListFragment getInstance(int type, long id, boolean downRefresh) {
        GoodsListFragment fragment = new GoodsListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putLong("id", id);
        bundle.putBoolean("downRefresh", downRefresh);
        fragment.setArguments(bundle);
        return fragment;
    }

    public GoodsListFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.market_fragment_goods_list;
    }

    @Override
    public GoodsListPresenter newP() {
        return new GoodsListPresenter(mType);
    }

    @Override
    public void initView(Bundle params) {
        // This must come first, because it sets mType, mId and mDownRefresh, which are used below
        // and by getList.
        checkArgs(getArguments());

        mItems = new Items();
        mAdapter = new LwAdapter(mItems);
        mAdapter.register(GoodsBean.class, new GoodsBinderFill());
        mRvContent.setLayoutManager(new LinearLayoutManager(hostActivity));
        mRvContent.setAdapter(mAdapter);

        mRefreshLayout.setEnableRefresh(mDownRefresh);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            getList(1);
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getList(2);
        });
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
    }

    private void checkArgs(Bundle bundle) {
        // The assignment inside the condition reads the type. A missing bundle, or a missing type,
        // throws a RuntimeException before any view is set up.
        if (bundle == null || (mType = bundle.getInt("type", -1)) == -1) {
            throw new RuntimeException("GoodsListFragment : type cannot be null");
        }
        mDownRefresh = bundle.getBoolean("downRefresh", false);
        if (mType == TYPE_SHOP_INDEX) {
            // For a shop list the id is required: 0 passes, while an absent id reads as -1 and
            // throws.
            mId = bundle.getLong("id", -1L);
            if (mId == -1) {
                throw new RuntimeException("GoodsListFragment : shopId cannot be null");
            }
        }
    }

    /**
     * Any type other than TYPE_SHOP_INDEX sends no request.
     */
    private void getList(int action) {
        if (mType == TYPE_SHOP_INDEX) {
            getP().getShopIndexList(action, mId);
        }
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        getList(1);
    }

    /**
     * Action 1 replaces the shown goods, and any other action appends to them.
     */
    public void onGetGoodsList(int action, List<GoodsBean> list) {
        if (action == 1) {
            mItems.clear();
        }
        mItems.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideLoading() {
        // Both indicators are stopped, whichever kind of request has just ended; refresh finishes
        // with a 200 ms delay.
        super.hideLoading();
        mRefreshLayout.finishRefresh(200);
        mRefreshLayout.finishLoadMore();
    }
}
