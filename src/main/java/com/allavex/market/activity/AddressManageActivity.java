/*
 * Pages through the user's receiving addresses with pull-to-refresh and load-more, all through the
 * presenter. Each row's default, edit and delete buttons call the presenter, or open
 * AddAddressActivity for a result and reload page 1 on RESULT_OK. A single-check helper tracks the
 * default address across rows. In select mode, opened through getSelectModeIntent, tapping a row
 * returns its ReceiverBean under RESULT_KEY and finishes. hideLoading also ends the refresh and
 * load-more indicators.
 */
package com.allavex.market.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.allavex.main.base.BaseActivity;
import com.allavex.market.R;
import com.allavex.market.R2;
import com.allavex.market.adapter.AddressBinder;
import com.allavex.market.entity.ReceiverBean;
import com.allavex.market.presenter.AddressManagePresenter;
import com.allavex.market.util.checker.SingleCheckHelper;
import com.allavex.market.widget.decoration.SpaceDividerDecoration;
import com.allavex.net.LwBaseBean;
import com.allavex.recyclerview.adapter.multitype.Items;
import com.allavex.recyclerview.adapter.multitype.LwAdapter;
import com.allavex.ui.view.TitleBar;
import com.allavex.util.forresult.SimpleForResult;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * des: 地址管理列表
 */

public class AddressManageActivity extends BaseActivity<AddressManagePresenter> {

    @BindView(R2.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R2.id.rv_address)
    RecyclerView mRvAddress;
    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private Items mItems;
    private LwAdapter mAdapter;
    /**
     * Shared by the binder and onSetDefault/onGetAddress to track which ReceiverBean rows are
     * marked.
     */
    private SingleCheckHelper mCheckHelper;
    private boolean isSelectMode = false;
    /**
     * Extra key under which the chosen ReceiverBean is returned in select mode.
     */
    public static final String RESULT_KEY = "KEY";

    public static Intent getSelectModeIntent(Context context) {
        Intent intent = new Intent(context, AddressManageActivity.class);
        intent.putExtra("isSelectMode", true);

        return intent;
    }
    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarWhite();
        isSelectMode = getIntent().getBooleanExtra("isSelectMode", false);
        mItems = new Items();
        mAdapter = new LwAdapter(mItems);
        mCheckHelper = new SingleCheckHelper();
        mCheckHelper.setCanCancel(false);
        AddressBinder binder = new AddressBinder(mCheckHelper);
        // The same binder instance is registered with both the helper and the adapter, so they
        // handle ReceiverBean rows consistently.
        mCheckHelper.register(ReceiverBean.class, binder);
        mAdapter.register(ReceiverBean.class, binder);
        mRvAddress.setAdapter(mAdapter);
        mRvAddress.setLayoutManager(new LinearLayoutManager(this));
        mRvAddress.addItemDecoration(new SpaceDividerDecoration(SizeUtils.dp2px(10), true));

        binder.setOnChildClickListener(R.id.tv_default_address, (viewHolder, view, data) -> {
            // The presenter's result comes back through onSetDefault with this same view holder.
            getP().setDefault(data, viewHolder);
        });
        binder.setOnChildClickListener(R.id.tv_edit, (viewHolder, view, data) -> {
            // The address id goes over as a string; AddAddressActivity parses it back to a long on
            // submit.
            new SimpleForResult(this).startForResult(AddAddressActivity.getEditIntent(this, String.valueOf(data.getAddressId())))
                    .subscribe(activityResultInfo -> {
                        if (activityResultInfo.getResultCode() == Activity.RESULT_OK) {
                            getP().getAddressList(1);
                        }
                    });
        });
        binder.setOnChildClickListener(R.id.tv_delete, (viewHolder, view, data) -> {
            // The adapter position is captured at click time and handed back to onDelete.
            getP().deleteAddress(data.getAddressId(), viewHolder.getAdapterPosition());
        });

        if (isSelectMode) {
            // Rows respond to a whole-row click only in select mode.
            binder.setOnItemClickListener((viewHolder, data) -> {
                Intent intent = new Intent();
                intent.putExtra(RESULT_KEY, data);
                setResult(Activity.RESULT_OK, intent);
                finish();
            });
        }

        mTitleBar.setRightClickListener(() -> {
            new SimpleForResult(this).startForResult(new Intent(this, AddAddressActivity.class))
                    .subscribe(activityResultInfo -> {
                        if (activityResultInfo.getResultCode() == Activity.RESULT_OK) {
                            getP().getAddressList(1);
                        }
                    });
        });

        initRefreshView();
    }

    public void onDelete(LwBaseBean bean, int pos) {
        ToastUtils.showShort("删除成功");
        // The bounds check skips removal for a stale or -1 position.
        if (pos >= 0 && pos < mItems.size()) {
            mItems.remove(pos);
        }
        mAdapter.notifyItemRemoved(pos);
    }

    private void initRefreshView() {
        //refresh
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Requests page 1; onGetAddress replaces the list when the page index is 1.
            getP().getAddressList(1);
        });
        //load more
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Results for any page index other than 1 are appended by onGetAddress.
            getP().getAddressList(2);
        });
    }

    @Override
    public void initData() {
        // Paired with the hideLoading override, which also stops the refresh indicators.
        showLoading();
        getP().getAddressList(1);
    }

    @Override
    public void initEvent() {
    }

    public void onSetDefault(ReceiverBean bean, RecyclerView.ViewHolder viewHolder) {
        mCheckHelper.select(bean, viewHolder);
    }

    public void onGetAddress(List<ReceiverBean> beans, int pageIndex) {
        for (ReceiverBean bean : beans) {
            // Default addresses are given to the check helper before the adapter is notified.
            if (bean.isDefault()) {
                mCheckHelper.add(bean);
            }
        }
        // Page 1 replaces the rows, other pages append to them.
        if (pageIndex == 1) {
            mItems.clear();
        }
        mItems.addAll(beans);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.market_activity_address_manage;
    }

    @Override
    public AddressManagePresenter newP() {
        return new AddressManagePresenter();
    }
}
