/*
 * Shows the logistics details screen. A static helper starts it with a long id in the intent.
 * initView checks that id and builds a vertical RecyclerView with one registered item type and two
 * item decorations. initData refills the list from the presenter's logistics list, using the list
 * and adapter that initView creates, so it must run after initView.
 */
package com.allavex.market.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.allavex.main.base.BaseActivity;
import com.allavex.market.R;
import com.allavex.market.R2;
import com.allavex.market.adapter.LogisticsBinder;
import com.allavex.market.entity.LogisticsBean;
import com.allavex.market.presenter.LogisticsPresenter;
import com.allavex.market.widget.decoration.LogisticsDecoration;
import com.allavex.market.widget.decoration.SpaceDividerDecoration;
import com.allavex.recyclerview.adapter.multitype.Items;
import com.allavex.recyclerview.adapter.multitype.LwAdapter;

public class LogisticsActivity extends BaseActivity<LogisticsPresenter> {
    private LwAdapter mAdapter;
    private Items mItems;
    private long id;

    @BindView(R2.id.rv_logistics)
    RecyclerView mRvLogistics;
    @BindView(R2.id.iv_goods_pic)
    ImageView mIvGoodsPic;
    @BindView(R2.id.tv_outbound_num)
    TextView mTvOutboundNum;
    @BindView(R2.id.tv_order_id)
    TextView mTvOrderId;
    @BindView(R2.id.tv_express)
    TextView mTvExpress;
    @BindView(R2.id.tv_express_id)
    TextView mTvExpressId;
    @BindView(R2.id.tv_logistics_state)
    TextView mTvLogisticsState;

    /**
     * Passes id as the "id" extra. A caller passing -1 cannot be told apart from a missing extra,
     * and makes initView throw.
     */
    public static void toLogisticsActivity(Context context, long id) {
        Intent intent = new Intent(context, LogisticsActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // -1 is the default when the extra is absent, so a missing id stops the activity with
        // IllegalArgumentException.
        id = getIntent().getLongExtra("id", -1);
        if (id == -1) throw new IllegalArgumentException("id cannot be null");

        mItems = new Items();
        mAdapter = new LwAdapter(mItems);
        // Every item the presenter returns is expected to be a LogisticsBean, the only class
        // registered with the adapter.
        mAdapter.register(LogisticsBean.class, new LogisticsBinder());
        mRvLogistics.setAdapter(mAdapter);
        mRvLogistics.setLayoutManager(new LinearLayoutManager(this));
        // dp2px scales by screen density: at density 3.0, 10 dp is 30 px and 14 dp is 42 px.
        int drawGapSize = SizeUtils.dp2px(10);
        int drawPadding = SizeUtils.dp2px(14);
        // Rect arguments are left, top, right, bottom. This passes 0 for left, 10 dp for top and
        // bottom, and 14 dp for right to SpaceDividerDecoration.
        Rect rect = new Rect(0, drawGapSize, drawPadding, drawGapSize);
        // RecyclerView calls decorations in the order they were added, so LogisticsDecoration
        // draws after SpaceDividerDecoration.
        mRvLogistics.addItemDecoration(new SpaceDividerDecoration(rect));
        mRvLogistics.addItemDecoration(new LogisticsDecoration());
    }

    @Override
    public void initData() {
        // Clearing first lets initData run again without duplicating rows; notifyDataSetChanged
        // then redraws the whole list.
        mItems.clear();
        mItems.addAll(getP().getLogisticsList());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void initEvent() {
        super.initEvent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.market_activity_logistics_details;
    }

    @Override
    public LogisticsPresenter newP() {
        return new LogisticsPresenter();
    }

}
