/*
 * Shows one order's status, consignee, address and goods, loaded through OrderDetailsPresenter for
 * the id passed as the "id" extra. initView checks the id and sets up the list, and initData
 * requests the details. onGetDetails stores the order, sets the status views and fills the list
 * with goods rows followed by one footer row built from the order itself. The pay, cancel and
 * logistics buttons all act on the same id. Pay reads the stored order's total, so it relies on
 * onGetDetails having run.
 */
package com.allavex.market.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allavex.main.base.BaseActivity;
import com.allavex.market.R;
import com.allavex.market.R2;
import com.allavex.market.adapter.OrderDetailsFooterBinder;
import com.allavex.market.adapter.OrderDetailsGoodsBinder;
import com.allavex.market.entity.OrderBean;
import com.allavex.market.entity.OrderGoodsBean;
import com.allavex.market.entity.OrderRespBean;
import com.allavex.market.presenter.OrderDetailsPresenter;
import com.allavex.market.widget.dialog.Common2TriggerDialog;
import com.allavex.market.widget.popup.ConfirmPayPopup;
import com.allavex.recyclerview.adapter.multitype.Items;
import com.allavex.recyclerview.adapter.multitype.LwAdapter;

import java.util.Collections;

public class OrderDetailsActivity extends BaseActivity<OrderDetailsPresenter> {

    /**
     * -1 means no id; initView refuses to go on without a real one.
     */
    private long orderId = -1;
    private OrderBean mOrder;
    private LwAdapter mAdapter;
    private Items mItems;

    @BindView(R2.id.tv_state)
    TextView mTvState;
    @BindView(R2.id.tv_receiver_name)
    TextView mTvReceiverName;
    @BindView(R2.id.tv_phone_num)
    TextView mTvPhoneNum;
    @BindView(R2.id.rv_goods)
    RecyclerView mRvGoods;
    @BindView(R2.id.fl_logistics)
    FrameLayout mFlLogistics;
    @BindView(R2.id.tv_positive)
    TextView mTvPositive;
    @BindView(R2.id.tv_negative)
    TextView mTvNegative;
    @BindView(R2.id.cl_pending_payment)
    ConstraintLayout mClPendingPayment;
    @BindView(R2.id.tv_lookup_logistics)
    TextView mTvLookupLogistics;
    @BindView(R2.id.tv_address)
    TextView mTvAddress;

    public static void toOrderDetailsActivity(Context context,long id){
        Intent intent = new Intent(context,OrderDetailsActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarWhite();

        orderId = getIntent().getLongExtra("id", -1);

        // getLongExtra returns the -1 default when the caller set no "id" extra, so such a launch
        // stops here with an exception.
        if(orderId == -1) {
            throw new IllegalArgumentException("id cannot be null");
        }

        mItems = new Items();
        mAdapter = new LwAdapter(mItems);
        // The order itself is the footer row type and each OrderGoodsBean is a goods row, so both
        // classes need a binder.
        mAdapter.register(OrderBean.class,new OrderDetailsFooterBinder());
        mAdapter.register(OrderGoodsBean.class,new OrderDetailsGoodsBinder());
        mRvGoods.setAdapter(mAdapter);
        mRvGoods.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initState(){
        // Hidden first so that only WAITPAY shows the pay/cancel panel. The logistics frame is
        // hidden for WAITPAY, WAITSEND and CLOSE and left untouched for WAITRECEIVE and COMPLETE.
        mClPendingPayment.setVisibility(View.GONE);
        // A status outside these five cases changes only the panel visibility.
        switch (mOrder.getOrderStatus()){
            case "WAITPAY":
                mTvState.setText("待付款");
                mClPendingPayment.setVisibility(View.VISIBLE);
                mTvNegative.setText("取消订单");
                mTvPositive.setText("立即支付");
                mFlLogistics.setVisibility(View.GONE);
                break;
            case "WAITSEND":
                mTvState.setText("等待商家发货");
                mFlLogistics.setVisibility(View.GONE);
                break;
            case "WAITRECEIVE":
                mTvState.setText("待买家确认收货");
                break;
            case "COMPLETE":
                mTvState.setText("已签收");
                break;
            case "CLOSE":
                mTvState.setText("交易关闭");
                mFlLogistics.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void initData() {
        // The same request runs again when the pay popup closes, which reloads the order.
        getP().getDetails(orderId);
    }

    public void onGetDetails(OrderBean orderBean){
        // Kept for initState and for the total that the pay button sends.
        mOrder = orderBean;

        initState();

        mTvPhoneNum.setText(orderBean.getConsigneePhoneNum());
        mTvReceiverName.setText(String.format("收货人：%s",orderBean.getConsignee()));
        mTvAddress.setText(String.format("收货地址：%s",orderBean.getDeliveryAddress()));

        // Example: an order with two goods gives the rows [goods1, goods2, order], with the order
        // bound as the footer after them.
        mItems.clear();
        mItems.addAll(orderBean.getDetails());
        mItems.add(orderBean);

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void initEvent() {
        super.initEvent();
    }

    @Override
    public int getLayoutId() {
        return  R.layout.market_activity_order_details;
    }

    @Override
    public OrderDetailsPresenter newP() {
        return new OrderDetailsPresenter();
    }

    @OnClick({ R2.id.tv_positive, R2.id.tv_negative, R2.id.tv_lookup_logistics})
    public void onViewClicked(View view) {
        int id = view.getId();

        // Pay and cancel do what the order list does for a WAITPAY order; the order reloads after.
        if(id == R.id.tv_positive) {
            // The payment request carries only this one id and the order's total.
            OrderRespBean bean = new OrderRespBean();
            bean.setOrderIds(Collections.singletonList(orderId));
            bean.setTotalAmount(mOrder.getTotalAmount());
            // Closing the popup, paid or not, requests the details again so the status and buttons
            // show the result.
            new ConfirmPayPopup(this, bean).setOnDismissListener(() -> getP().getDetails(orderId)).show(getWindow().getDecorView());
        } else if (id == R.id.tv_negative) {
            new Common2TriggerDialog(this).setTitle("取消订单").setContent("您确定取消订单吗？")
                    .setOnNegativeCallback(Dialog::dismiss).setOnPositiveCallback(dialog -> {
                getP().cancelOrder(orderId);
                dialog.dismiss();
            }).show();
        } else if (id == R.id.tv_lookup_logistics) {
            // Opens the logistics screen for this order id.
            LogisticsActivity.toLogisticsActivity(this,orderId);
        }
    }
}
