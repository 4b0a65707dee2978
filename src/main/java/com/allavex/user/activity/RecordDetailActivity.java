/*
 * Shows a list of consume records with pull-to-refresh and load-more. The adapter draws
 * CustomRecordBean rows and an EmptyPageBean footer from the shared mRecordItems list. initData
 * and refresh call the presenter with 1, and load-more calls it with 2. Results arrive in
 * getConsumeRecordListSuccess, which resets or appends the list and closes the matching refresh or
 * load-more animation.
 */
package com.allavex.user.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.allavex.main.adapter.EmptyPageBinder;
import com.allavex.main.base.BaseActivity;
import com.allavex.main.entity.EmptyPageBean;
import com.allavex.recyclerview.adapter.multitype.Items;
import com.allavex.recyclerview.adapter.multitype.LwAdapter;
import com.allavex.user.R;
import com.allavex.user.R2;
import com.allavex.user.adapter.RecordDetailBinder;
import com.allavex.user.entity.CustomRecordBean;
import com.allavex.user.presenter.RecordDetailPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class RecordDetailActivity extends BaseActivity<RecordDetailPresenter> {

    @BindView(R2.id.rv_detail)
    RecyclerView mRvDetail;
    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private Items mRecordItems = new Items();
    private LwAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_record_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mRvDetail.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new LwAdapter(mRecordItems);
        mAdapter.register(CustomRecordBean.class, new RecordDetailBinder());
        mAdapter.register(EmptyPageBean.class, new EmptyPageBinder());
        mRvDetail.setAdapter(mAdapter);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Clears an empty-page footer left by an earlier empty result before asking for more.
            // Unlike the refresh path, no notify is issued here, and the success callback's
            // notifyDataSetChanged redraws the list.
            if (mAdapter.getFooterSize() > 0){
                mAdapter.getFooter().clear();
            }
            getP().getConsumeRecordList(2);
        });
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            if (mAdapter.getFooterSize() > 0){
                mAdapter.getFooter().clear();
                mAdapter.notifyDataSetChanged();
            }
            getP().getConsumeRecordList(1);
        });
    }

    @Override
    public RecordDetailPresenter newP() {
        return new RecordDetailPresenter();
    }

    @Override
    public void initData() {
        getP().getConsumeRecordList(1);
    }

    // when: 1 for refresh, otherwise load more
    public void getConsumeRecordListSuccess(List<CustomRecordBean> recordBeans, int when){
        // Example: 10 rows are shown and a load-more brings 5, giving 15 rows. A refresh that
        // brings 5 clears first and leaves 5.
        if (when == 1) {
            mRecordItems.clear();
            mRefreshLayout.finishRefresh();
        }else {
            mRefreshLayout.finishLoadMore();
        }
        mRecordItems.addAll(recordBeans);
        mAdapter.notifyDataSetChanged();
        // The empty footer is added only when the whole list is empty after merging. A load-more
        // that returns nothing after earlier rows therefore adds no footer.
        if (mRecordItems.size() <= 0) {
            mAdapter.addFooter(getEmptyPageBean());
        }
    }
}
