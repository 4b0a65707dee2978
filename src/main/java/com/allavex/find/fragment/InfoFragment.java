/*
 * Shows a paged list of MarketingBean info items for a type id taken from the arguments. When the
 * list ends up with no items, it shows a single empty-page row. initView sets up the adapter and
 * the refresh listeners, and initData requests the first page with action 1. Refresh and load-more
 * request actions 1 and 2, and onGetDataListSuccess merges the results into mItems. hideLoading
 * stops both indicators.
 */
package com.allavex.find.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.allavex.find.R;
import com.allavex.find.R2;
import com.allavex.find.adapter.InfoBinder;
import com.allavex.find.entity.MarketingBean;
import com.allavex.find.presenter.InfoPresenter;
import com.allavex.main.adapter.EmptyPageBinder;
import com.allavex.main.base.BaseFragment;
import com.allavex.main.entity.EmptyPageBean;
import com.allavex.recyclerview.adapter.multitype.Items;
import com.allavex.recyclerview.adapter.multitype.LwAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class InfoFragment extends BaseFragment<InfoPresenter> {
    @BindView(R2.id.rv_info)
    RecyclerView mRvInfo;
    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    private Items mItems;
    private LwAdapter mAdapter;
    /**
     * Stays 0 when there are no arguments, and is sent with every request.
     */
    private int mTypeId;

    public static InfoFragment getInstance(int typeId) {
        InfoFragment fragment = new InfoFragment();
        Bundle args = new Bundle();
        args.putInt("typeId", typeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.find_fragment_info;
    }

    @Override
    public InfoPresenter newP() {
        return new InfoPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initRecyclerView();
        initRefreshView();
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            mTypeId = getArguments().getInt("typeId");
        }
        // Action 1 so the first result replaces the list the same way a refresh does.
        getP().getDataByType(mTypeId,1);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Ends both indicators, since the same hook follows refresh and load-more requests.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }

    private void initRecyclerView() {
        mItems = new Items();
        mAdapter = new LwAdapter(mItems);
        // EmptyPageBean gets its own binder so the placeholder row added in onGetDataListSuccess
        // can share the list with real items.
        mAdapter.register(EmptyPageBean.class,new EmptyPageBinder());
        mAdapter.register(MarketingBean.class, new InfoBinder());
        mRvInfo.setAdapter(mAdapter);
        mRvInfo.setLayoutManager(new LinearLayoutManager(getContext()));
        // 16dp above each item and 20dp on both sides; with no bottom offset, the space between
        // items is 16dp.
        mRvInfo.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int spaceV = SizeUtils.dp2px(16);
                int spaceH = SizeUtils.dp2px(20);
                outRect.top = spaceV;
                outRect.left = spaceH;
                outRect.right = spaceH;
            }
        });
    }

    private void initRefreshView() {
        // Load-more stays off while the items don't fill the screen, so a short first page does
        // not trigger page 2.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        // Action 1 means refresh and action 2 means load-more, as onGetDataListSuccess expects.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> getP().getDataByType(mTypeId,1));
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> getP().getDataByType(mTypeId,2));
    }

    /**
     * Action 1 clears first; other actions append. If nothing is left afterwards, one
     * EmptyPageBean is added. For example, a refresh that returns 0 beans leaves exactly that
     * single placeholder item.
     */
    public void onGetDataListSuccess(List<MarketingBean> beans, int action) {
        if (action==1) mItems.clear();
        mItems.addAll(beans);
        if(mItems.isEmpty()){
            mItems.add(new EmptyPageBean());
        }
        mAdapter.notifyDataSetChanged();
    }
}
