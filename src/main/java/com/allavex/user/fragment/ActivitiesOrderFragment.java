/*
 * Shows the order entries of one activity in a RecyclerView. getInstance stores the activity id
 * and a state string in the fragment arguments, and initData reads them back and asks the
 * presenter for the order details. onGetOrderDetailSuccess appends delivered entries to the item
 * list behind the adapter, and it relies on initView having already created that list and adapter.
 */
package com.allavex.user.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.allavex.main.base.BaseFragment;
import com.allavex.recyclerview.adapter.multitype.Items;
import com.allavex.recyclerview.adapter.multitype.LwAdapter;
import com.allavex.user.R;
import com.allavex.user.R2;
import com.allavex.user.adapter.ActivitiesOrderBinder;
import com.allavex.user.entity.ActivitiesOrderBean;
import com.allavex.user.presenter.ActivitiesOrderFrgmtPresenter;

import java.util.List;

public class ActivitiesOrderFragment extends BaseFragment<ActivitiesOrderFrgmtPresenter> {
    @BindView(R2.id.rv_order)
    RecyclerView mRvOrder;
    private Items mItems;
    private LwAdapter mAdapter;

    /**
     * activitiesId must not be null, because putDouble takes a primitive and the Double is
     * unboxed.
     */
    public static ActivitiesOrderFragment getInstance(Double activitiesId, String state) {
        ActivitiesOrderFragment fragment = new ActivitiesOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("state", state);
        bundle.putDouble("activitiesId", activitiesId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initRecycleView();
    }

    @Override
    public void initData() {
        String state = null;
        // getDouble yields 0.0 when the key is absent, so activitiesId stays null only when there
        // are no arguments at all.
        Double activitiesId = null;
        if (getArguments() != null) {
            state = getArguments().getString("state");
            activitiesId = getArguments().getDouble("activitiesId");
        }
        getP().getOrderDetail(activitiesId, state);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.user_fragment_activities_order;
    }


    @Override
    public ActivitiesOrderFrgmtPresenter newP() {
        return new ActivitiesOrderFrgmtPresenter();
    }

    private void initRecycleView() {
        mItems = new Items();
        mAdapter = new LwAdapter(mItems);
        // Each ActivitiesOrderBean in mItems is drawn by ActivitiesOrderBinder, and no binder is
        // registered here for any other item type.
        mAdapter.register(ActivitiesOrderBean.class, new ActivitiesOrderBinder());
        mRvOrder.setAdapter(mAdapter);
        mRvOrder.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Entries are appended rather than replaced, so repeated calls grow the list.
     * notifyDataSetChanged then redraws every row.
     */
    public void onGetOrderDetailSuccess(List<ActivitiesOrderBean> datas) {
        mItems.addAll(datas);
        mAdapter.notifyDataSetChanged();
    }
}
