/*
 * Shows the goods of a pending order, taken either from the cart or from a product detail page,
 * and submits it. The static launchers post a sticky OrderStickEvent before starting the activity:
 * flag 2 carries a List<CartBean> and flag 1 an OrderFromDetailBean. initEvent records that source
 * and removes the event, and initData asks the presenter to turn it into list rows. The confirm
 * button sends the same source to the presenter. onGetTotal and onConfirm take results back, and
 * onConfirm opens a pay popup that closes the page when dismissed.
 */
package com.allavex.market.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allavex.main.base.BaseActivity;
import com.allavex.market.R;
import com.allavex.market.adapter.ConfirmOrderFooterBinder;
import com.allavex.market.adapter.ConfirmOrderGoodsBinder;
import com.allavex.market.adapter.ConfirmOrderShopBinder;
import com.allavex.market.entity.CartBean;
import com.allavex.market.entity.CartGoodsBean;
import com.allavex.market.entity.ConfirmOrderFooterBean;
import com.allavex.market.entity.OrderFromDetailBean;
import com.allavex.market.entity.OrderRespBean;
import com.allavex.market.event.OrderStickEvent;
import com.allavex.market.presenter.ConfirmOrderPresenter;
import com.allavex.market.util.Utils;
import com.allavex.market.widget.popup.ConfirmPayPopup;
import com.allavex.recyclerview.adapter.multitype.Items;
import com.allavex.recyclerview.adapter.multitype.LwAdapter;
import com.allavex.rxbus.RxBus;
import com.allavex.ui.popup.BasePopup;

import java.util.List;

/**
 * 描述：确认订单页面
 */
public class ConfirmOrderActivity extends BaseActivity<ConfirmOrderPresenter> {

    @BindView(R.id.rv_cart)
    RecyclerView mRvCart;

    @BindView(R.id.tv_goods_price)
    TextView mTvGoodsPrice;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    TextView mTvSelectAll;
    private LwAdapter mAdapter;
    private Items mItems = new Items();
    /**
     * 来源标记是购物车还是产品详情
     */
    private boolean isFromCart;
    /**
     * Set only by a flag 1 event and read only while isFromCart is false.
     */
    private OrderFromDetailBean mOrder;
    /**
     * Set only by a flag 2 event, with each entry's invoice cleared on arrival.
     */
    private List<CartBean> mOrdersList;

    /**
     * The order travels through the sticky event rather than the Intent, so it is posted before
     * the activity starts and is picked up when the activity registers.
     */
    public static void toConfirmOrderActivity(Context context, List<CartBean> list) {
        RxBus.getInstance().postStick(new OrderStickEvent(2, list));
        context.startActivity(new Intent(context, ConfirmOrderActivity.class));
    }

    public static void toConfirmOrderActivity(Context context, OrderFromDetailBean order) {
        RxBus.getInstance().postStick(new OrderStickEvent(1, order));
        context.startActivity(new Intent(context, ConfirmOrderActivity.class));
    }

    /**
     * Posts the event immediately but leaves launching to the caller, which can use
     * startActivityForResult to receive the RESULT_OK set in onConfirm.
     */
    public static Intent getIntent(Context context, List<CartBean> list) {
        RxBus.getInstance().postStick(new OrderStickEvent(2, list));
        return new Intent(context, ConfirmOrderActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.market_activity_confirm_order;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarWhite();
        // Each row class maps to its own binder, so the presenter's list may mix CartBean,
        // CartGoodsBean and ConfirmOrderFooterBean objects.
        mAdapter = new LwAdapter(mItems);
        mAdapter.register(CartGoodsBean.class, new ConfirmOrderGoodsBinder());
        mAdapter.register(ConfirmOrderFooterBean.class, new ConfirmOrderFooterBinder());
        mAdapter.register(CartBean.class, new ConfirmOrderShopBinder());
        mRvCart.setLayoutManager(new LinearLayoutManager(this));
        mRvCart.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        // Clearing first makes a repeated call replace the rows instead of duplicating them. The
        // branch reads the source recorded by the sticky event handler, so that event must be
        // handled before this runs.
        mItems.clear();
        if (isFromCart) {
            mItems.addAll(getP().getCartList(mOrdersList));
        } else {
            mItems.addAll(getP().getCartList(mOrder));
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void initEvent() {
        super.initEvent();
        RxBus.getInstance().register(this)
                .ofStickType(OrderStickEvent.class)
                .subscribe(orderStickEvent -> {
                    // Flag 1 means a single order from a detail page and flag 2 a cart list; any
                    // other flag leaves the state unchanged but is still removed.
                    switch (orderStickEvent.getFlag()) {
                        case 1:
                            isFromCart = false;
                            mOrder = (OrderFromDetailBean) orderStickEvent.getContent();
                            break;
                        case 2:
                            isFromCart = true;
                            mOrdersList = (List<CartBean>) orderStickEvent.getContent();
                            // Any invoice chosen earlier on these cart entries is dropped, so
                            // confirmation starts with none.
                            clearInvoice(mOrdersList);
                            break;
                    }
                    // Removing the sticky event keeps later registrations from receiving the same
                    // order again.
                    RxBus.getInstance().removeStick(orderStickEvent);
                });
    }

    public void clearInvoice(List<CartBean> goods) {
        for (CartBean cartBean : goods) {
            cartBean.setInvoiceBean(null);
        }
    }

    @Override
    public ConfirmOrderPresenter newP() {
        return new ConfirmOrderPresenter();
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        // Submits whichever source the sticky event recorded, using the same branch as initData.
        if (isFromCart) {
            getP().confirmOrder(mOrdersList);
        } else {
            getP().confirmOrder(mOrder);
        }
    }

    public void onGetTotal(double price) {
        // Shows the total with two decimal places.
        mTvGoodsPrice.setText(Utils.formatMoney(price, 2));
    }

    public void onConfirm(OrderRespBean orderRespBean) {
        // The order now exists, so the cart reloads whatever happens to the payment.
        setResult(RESULT_OK);
        ConfirmPayPopup confirmPayPopup = new ConfirmPayPopup(this, orderRespBean);
        // Closing the popup in any way also closes this page.
        confirmPayPopup.setOnDismissListener(this::finish);
        showPopup(confirmPayPopup);
    }

    private void showPopup(BasePopup popupWindow) {
        // Anchored to the decor view so the popup sits at the bottom of the whole window.
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM);
    }
}
