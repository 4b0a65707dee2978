/*
 * Lists FAQ entries for one shop, whose id arrives as the long extra "id", with text search,
 * pull-to-refresh and load-more. Every query goes to the presenter's getFaqList with a first
 * argument of 1 for search and refresh or 2 for load-more, plus the shop id and current search
 * text. onGetFaqList takes the results back, replacing rows when page is 1 and appending them
 * otherwise. hideLoading ends both refresh indicators, whichever gesture started the request.
 */
package com.allavex.market.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.EditText;

import butterknife.BindView;

import com.allavex.agentbear.R;
import com.allavex.main.adapter.EmptyPageBinder;
import com.allavex.main.base.BaseActivity;
import com.allavex.main.entity.EmptyPageBean;
import com.allavex.market.adapter.FaqBinder;
import com.allavex.market.entity.FaqBean;
import com.allavex.market.presenter.FaqPresenter;
import com.allavex.recyclerview.adapter.multitype.Items;
import com.allavex.recyclerview.adapter.multitype.LwAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class FaqActivity extends BaseActivity<FaqPresenter> {

    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    private LwAdapter mAdapter;
    private Items mItems;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    private final EmptyPageBean EMPTY_BEAN = new EmptyPageBean(0, "暂无数据");
    /**
     * Holds -1 until initView reads the extra; -1 is the not-set sentinel.
     */
    private long mShopId;

    @Override
    public int getLayoutId() {
        return com.allavex.market.R.layout.market_activity_faq;
    }

    /**
     * The id goes in as a long extra, which initView reads back with getLong.
     */
    public static void toFaqActivity(Context context, long shopId) {
        Intent intent = new Intent(context, FaqActivity.class);
        intent.putExtra("id", shopId);
        context.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Missing extras and an absent id both abort creation. Because getLong defaults to -1, an
        // id of exactly -1 is rejected as well.
        if (intent.getExtras() == null) {
            throw new RuntimeException("FaqActivity : shopId cannot be empty");
        }
        mShopId = intent.getExtras().getLong("id", -1);
        if (mShopId == -1) {
            throw new RuntimeException("FaqActivity : shopId cannot be empty");
        }
        mItems = new Items();
        mAdapter = new LwAdapter(mItems);
        mAdapter.setEmptyViewEnable(true);
        mAdapter.register(FaqBean.class, new FaqBinder());
        mAdapter.register(EmptyPageBean.class, new EmptyPageBinder());
        mRvContent.setLayoutManager(new LinearLayoutManager(this));
        mRvContent.setAdapter(mAdapter);
        mEtSearch.setOnKeyListener((v, keyCode, event) -> {
            // Only the ACTION_DOWN of Enter searches, so the key's up event does not fire a second
            // query. Returning false still lets the EditText handle the key itself.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                search();
            }
            return false;
        });
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, RecyclerView.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(com.allavex.market.R.drawable.market_rect_solid_ccc_h1));
        mRvContent.addItemDecoration(dividerItemDecoration);
        // Pull-to-refresh reruns the query with the current search text; load-more asks its next page.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            search();
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getP().getFaqList(2, mShopId, mEtSearch.getText().toString());
        });
        // Load-more stays off while the rows do not fill the list.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
    }

    public void search() {
        getP().getFaqList(1, mShopId, mEtSearch.getText().toString());
    }

    @Override
    public void initData() {
        // The loading state shown here is cleared by the hideLoading override.
        showLoading();
        search();
    }


    @Override
    public void initEvent() {
    }

    public void onGetFaqList(List<FaqBean> list, int page) {
        // Page 1 replaces and other pages append. For example, with 10 rows shown, a page 2 result
        // of 5 items leaves 15, while a page 1 result of 8 leaves 8.
        if (page == 1) {
            mItems.clear();
        }
        mItems.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Both indicators are finished because hideLoading cannot tell whether refresh or
        // load-more started the request.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }

    @Override
    public FaqPresenter newP() {
        return new FaqPresenter();
    }
}
