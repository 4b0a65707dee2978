/*
 * Shows a paged list of MarketingBean articles filtered by a type id and, optionally, a marketing
 * id, both read from the fragment arguments. initView builds the adapter and the refresh
 * listeners, and initData asks the presenter for the first page. Pull-to-refresh and load-more ask
 * again with actions 1 and 2. Results reach onGetDataListSuccess, which replaces or extends mItems
 * and redraws, while hideLoading ends both refresh animations.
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
import com.allavex.find.adapter.ArticleBinder;
import com.allavex.find.entity.MarketingBean;
import com.allavex.find.presenter.ArticlePresenter;
import com.allavex.main.base.BaseFragment;
import com.allavex.recyclerview.adapter.multitype.Items;
import com.allavex.recyclerview.adapter.multitype.LwAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class ArticleFragment extends BaseFragment<ArticlePresenter> {
    @BindView(R2.id.rv_article)
    RecyclerView mRvArticle;
    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    private Items mItems;
    private LwAdapter mAdapter;
    /**
     * Both ids stay 0 when the fragment has no arguments, and they are sent with every request in
     * that state.
     */
    private int mTypeId;
    private long mMarketingId;

    /**
     * Stores no marketing id, so initData reads marketingId as 0, the Bundle default for a missing
     * long key.
     */
    public static ArticleFragment getInstance(int typeId) {
        ArticleFragment fragment = new ArticleFragment();
        Bundle args = new Bundle();
        args.putInt("typeId",typeId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Adds a marketing id that travels with the type id on the first request and on every refresh
     * and load-more.
     */
    public static ArticleFragment getInstance(int typeId,long marketingId) {
        ArticleFragment fragment =new ArticleFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("typeId",typeId);
        bundle.putLong("marketingId",marketingId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.find_fragment_article;
    }

    @Override
    public ArticlePresenter newP() {
        return new ArticlePresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initRecyclerView();
        initRefreshView();
    }

    @Override
    public void initData() {
        // Without arguments the request below still goes out, with both ids at 0.
        if (getArguments() != null) {
            mTypeId = getArguments().getInt("typeId");
            mMarketingId = getArguments().getLong("marketingId");
        }
        // Action 1 makes the first result replace the list, just as a pull-to-refresh would.
        getP().getDataByType(mTypeId,mMarketingId,1);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Both indicators are stopped because this single hook ends either kind of request.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }

    private void initRecyclerView() {
        mItems = new Items();
        mAdapter = new LwAdapter(mItems);
        mAdapter.setEmptyViewEnable(true);
        mAdapter.register(MarketingBean.class,new ArticleBinder());
        mRvArticle.setAdapter(mAdapter);
        mRvArticle.setLayoutManager(new LinearLayoutManager(getContext()));
        // Every item gets 16dp on top and 20dp on each side. With no bottom offset, the gap
        // between two items is exactly 16dp.
        mRvArticle.addItemDecoration(new RecyclerView.ItemDecoration() {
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
        // Load-more is disabled while the list is shorter than the screen, so a short first page
        // does not fire a page-2 request.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        // Refresh sends action 1 and load-more sends action 2, the codes onGetDataListSuccess
        // checks.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> getP().getDataByType(mTypeId,mMarketingId,1));
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> getP().getDataByType(mTypeId,mMarketingId,2));
    }

    /**
     * Action 1 clears mItems before adding, so a refresh replaces the content; 2 appends the next
     * page. The full adapter is then redrawn.
     */
    public void onGetDataListSuccess(List<MarketingBean> list,int action) {
        if (action==1) mItems.clear();
        mItems.addAll(list);
        mAdapter.notifyDataSetChanged();
    }
}
