/*
 * Shows one tab of the user's orders, filtered by the state string given to getInstance, as a flat
 * list in which each order expands into a head row, its goods rows and extra rows such as the
 * footer. The presenter feeds pages into onGetList. Footer buttons branch on the order status to
 * cancel, delete, pay or buy again. onCancelOrDelete takes a footer and drops every row of its
 * order. mItems is the adapter's backing list, so each change to it needs a notify call before it
 * shows.
 */
package com.allavex.market.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.allavex.main.base.BaseFragment;
import com.allavex.market.R;
import com.allavex.market.R2;
import com.allavex.market.adapter.AfterSalesBinder;
import com.allavex.market.adapter.GoodsCollectionBinder;
import com.allavex.market.adapter.MyOrderGoodsBinder;
import com.allavex.market.adapter.OrderFooterBinder;
import com.allavex.market.adapter.OrderHeadBinder;
import com.allavex.market.entity.AfterSalesBean;
import com.allavex.market.entity.OrderBean;
import com.allavex.market.entity.OrderCollectionBean;
import com.allavex.market.entity.OrderFooterBean;
import com.allavex.market.entity.OrderGoodsBean;
import com.allavex.market.entity.OrderRespBean;
import com.allavex.market.presenter.MyOrderPresenter;
import com.allavex.market.widget.dialog.Common2TriggerDialog;
import com.allavex.market.widget.popup.ConfirmPayPopup;
import com.allavex.recyclerview.adapter.multitype.Items;
import com.allavex.recyclerview.adapter.multitype.LwAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MyOrderFragment extends BaseFragment<MyOrderPresenter> {

    @BindView(R2.id.rv_order)
    RecyclerView mRvOrder;


    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Backing list shared with mAdapter; edits to it show only after a notify call.
     */
    private LwAdapter mAdapter;
    private Items mItems;
    /**
     * Status filter sent with every list request; set once from the arguments in initView.
     */
    private String mState;


    /**
     * Use this to build the fragment, since it stores the "state" argument; a fragment made with
     * the plain constructor has no state and fails in initView.
     */
    public static MyOrderFragment getInstance(String state) {
        MyOrderFragment fragment = new MyOrderFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        bundle.putString("state", state);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mState = arguments.getString("state");
        }
        // A missing state stops here instead of sending a null filter to the presenter on the
        // first load.
        if (mState == null) {
            throw new RuntimeException("state cannot be null");
        }

        mItems = new Items();
        mAdapter = new LwAdapter(mItems);

        mAdapter.setEmptyViewEnable(true);

        // Rows are matched to binders by their class, so each entity type placed in the list needs
        // a registration here.
        mAdapter.register(OrderBean.class, new OrderHeadBinder());
        mAdapter.register(OrderGoodsBean.class, new MyOrderGoodsBinder());
        mAdapter.register(OrderCollectionBean.class, new GoodsCollectionBinder());
        OrderFooterBinder orderFooterBinder = new OrderFooterBinder();
        configFooter(orderFooterBinder);
        mAdapter.register(OrderFooterBean.class, orderFooterBinder);
        mAdapter.register(AfterSalesBean.class, new AfterSalesBinder());

        mRvOrder.setAdapter(mAdapter);

        mRvOrder.setLayoutManager(new LinearLayoutManager(getContext()));

        initRefreshView();
    }

    private void initRefreshView() {
        mRefreshLayout.setOnRefreshListener(layout -> {
            //1全部刷新 2追加加载
            getP().getOrderList(1, mState);
        });
        mRefreshLayout.setOnLoadMoreListener(layout -> {
            getP().getOrderList(2, mState);
        });
        // Load-more is not offered while the rows do not fill the screen, so a short first page
        // does not request the next page at once.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
    }

    /**
     * Stops both the refresh and the load-more indicator, whichever one started the request.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }

    /**
     * Both buttons branch on the order's status string; a status other than WAITPAY, COMPLETE or
     * CLOSE makes a click do nothing.
     */
    private void configFooter(OrderFooterBinder orderFooterBinder) {

        //底部条目操作点击

        orderFooterBinder.setOnChildClickListener(R.id.tv_negative, (holder, view, bean) -> {
            OrderBean orderBean = bean.getOrderBean();
            switch (orderBean.getOrderStatus()) {
                //待付款 取消订单
                case "WAITPAY":
                    // Cancelling happens only after the dialog's positive button; the negative
                    // button just dismisses.
                    new Common2TriggerDialog(getContext()).setTitle("取消订单").setContent("您确定取消订单吗？")
                            .setOnNegativeCallback(Dialog::dismiss).setOnPositiveCallback(dialog -> {
                        getP().cancelOrder(bean);
                        dialog.dismiss();
                    }).show();
                    break;
                //已完成 删除订单
                case "COMPLETE":
                    //已关闭 删除订单
                case "CLOSE":
                    // COMPLETE falls through to here, so finished and closed orders share the
                    // delete confirmation.
                    new Common2TriggerDialog(getContext()).setTitle("删除订单").setContent("您确定删除订单吗？")
                            .setOnNegativeCallback(Dialog::dismiss).setOnPositiveCallback(dialog -> {
                        getP().deleteOrder(bean);
                        dialog.dismiss();
                    }).show();
                    break;
            }

        });

        orderFooterBinder.setOnChildClickListener(R.id.tv_positive, (holder, view, bean) -> {
            OrderBean orderBean = bean.getOrderBean();
            switch (orderBean.getOrderStatus()) {
                //待付款 立即付款
                case "WAITPAY":
                    pay(orderBean);
                    break;
                //已完成 再次购买
                case "COMPLETE":
                    //已关闭 再次购买
                case "CLOSE":
                    // COMPLETE and CLOSE both send only the order id to the presenter, rather than
                    // opening the payment popup directly as WAITPAY does.
                    getP().buyAgain(bean.getOrderBean().getOrderId());

                    break;
            }
        });
    }

    /**
     * Builds the payment data for one unpaid order from its id and total, then shows the same
     * confirm popup that onBuyAgain uses.
     */
    private void pay(OrderBean bean) {
        OrderRespBean orderRespBean = new OrderRespBean();
        orderRespBean.setOrderIds(createOrderIds(bean));
        orderRespBean.setTotalAmount(bean.getTotalAmount());

        ConfirmPayPopup confirmPayPopup = new ConfirmPayPopup(getActivity(), orderRespBean);
        confirmPayPopup.show(getView());
    }

    /**
     * OrderRespBean carries a list of ids, so a single order becomes a one-element list.
     */
    private List<Long> createOrderIds(OrderBean bean) {
        List<Long> list = new ArrayList<>();
        list.add(Long.valueOf(bean.getOrderId()));
        return list;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public int getLayoutId() {
        return R.layout.market_fragment_my_order;
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        // The first load is a full refresh (type 1) for this tab's state.
        getP().getOrderList(1, mState);
    }

    @Override
    public MyOrderPresenter newP() {
        return new MyOrderPresenter();
    }

    /**
     * Type 1 clears the list before adding, so a refresh replaces it; any other type, such as 2
     * from load-more, appends the new page below the rows already shown.
     */
    public void onGetList(Items data, int type) {
        if (type == 1) {
            mItems.clear();
        }
        mItems.addAll(data);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Removes the order's head, goods and extra rows, then animates only that range instead of
     * redrawing the whole list.
     */
    public void onCancelOrDelete(OrderFooterBean bean) {
        OrderBean orderBean = bean.getOrderBean();
        List<OrderGoodsBean> details = orderBean.getDetails();

        // The head is found before removal, and the range assumes its goods and extras follow it
        // without gaps. Example: an order at index 5 with 2 goods and 1 extra gives len 1 + 1 + 2
        // = 4, so rows 5 to 8 are reported removed.
        int startIndex = mItems.indexOf(orderBean);
        //head item + goods item + footer item
        int len = orderBean.getExtras().size() + 1 + details.size();

        mItems.remove(orderBean);

        mItems.removeAll(details);

        mItems.removeAll(orderBean.getExtras());

        mAdapter.notifyItemRangeRemoved(startIndex, len);

    }

    /**
     * Shows the confirm popup with payment data prepared by the caller, unlike pay, which builds
     * that data from the order.
     */
    public void onBuyAgain(OrderRespBean bean) {
        ConfirmPayPopup confirmPayPopup = new ConfirmPayPopup(getActivity(), bean);
        confirmPayPopup.show(getView());

    }

}
