/*
 * Shows order search results in one multi-type RecyclerView list, where each order spans several
 * rows: a head row, its goods rows, extra rows and a footer row with two action buttons. The
 * trigger text view acts as a search button or a close button, and canSearch switches it as the
 * search box goes empty or non-empty. Searching stores the keyword and calls getP().search for
 * page 1, load-more asks again with the stored keyword, and onSearch receives each page to replace
 * or append rows. Footer buttons branch on order status to cancel, delete, pay or buy again, and
 * onCancelOrDelete and onBuyAgain handle the outcomes.
 */
package com.allavex.market.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allavex.market.R;
import com.allavex.main.adapter.EmptyPageBinder;
import com.allavex.main.base.BaseActivity;
import com.allavex.main.entity.EmptyPageBean;
import com.allavex.market.adapter.AfterSalesBinder;
import com.allavex.market.adapter.GoodsCollectionBinder;
import com.allavex.market.adapter.MyOrderGoodsBinder;
import com.allavex.market.adapter.OrderFooterBinder;
import com.allavex.market.adapter.OrderHeadBinder;
import com.allavex.market.adapter.SearchEmptyBinder;
import com.allavex.market.entity.AfterSalesBean;
import com.allavex.market.entity.EmptyBean;
import com.allavex.market.entity.OrderBean;
import com.allavex.market.entity.OrderCollectionBean;
import com.allavex.market.entity.OrderFooterBean;
import com.allavex.market.entity.OrderGoodsBean;
import com.allavex.market.entity.OrderRespBean;
import com.allavex.market.presenter.OrderSearchPresenter;
import com.allavex.market.widget.dialog.Common2TriggerDialog;
import com.allavex.market.widget.popup.ConfirmPayPopup;
import com.allavex.recyclerview.adapter.multitype.Items;
import com.allavex.recyclerview.adapter.multitype.LwAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @description :  搜索
 */
public class OrderSearchActivity extends BaseActivity<OrderSearchPresenter> {

    /**
     * Backing list shared with mAdapter; every change to it has to be followed by a notify call on
     * mAdapter before the list redraws.
     */
    private Items mItems;
    private LwAdapter mAdapter;
    //空布局
    private final EmptyPageBean mEmptyBean = new EmptyPageBean(0, "暂无数据");

    /**
     * True while the search box holds text; then the trigger reads as confirm and runs a search,
     * otherwise it reads as cancel and closes the screen.
     */
    private boolean canSearch = false;
    /**
     * Keyword of the last submitted search, kept so load-more requests query the same text even if
     * the box has been edited since.
     */
    private String mKeyword = "";

    @Override
    public void initView(Bundle savedInstanceState) {
        // Each bean class that may be put into mItems is mapped here to the binder that draws its
        // row.
        mItems = new Items();
        mAdapter = new LwAdapter(mItems);
        mAdapter.register(EmptyPageBean.class, new EmptyPageBinder());
        mAdapter.register(OrderBean.class, new OrderHeadBinder());
        mAdapter.register(OrderGoodsBean.class, new MyOrderGoodsBinder());
        mAdapter.register(OrderCollectionBean.class, new GoodsCollectionBinder());
        // Kept in a local so its button listeners can be attached before it is registered.
        OrderFooterBinder orderFooterBinder = new OrderFooterBinder();
        configFooter(orderFooterBinder);
        mAdapter.register(OrderFooterBean.class, orderFooterBinder);
        mAdapter.register(AfterSalesBean.class, new AfterSalesBinder());
        mAdapter.register(EmptyBean.class, new SearchEmptyBinder());

        mRvOrder.setAdapter(mAdapter);
        mRvOrder.setLayoutManager(new LinearLayoutManager(this));

        // canSearch is still false here, so the trigger starts out labelled as cancel.
        changeTrigger(canSearch);
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The trigger flips only when emptiness disagrees with canSearch: typing the first
                // letter goes from empty to non-empty and flips it to true, a second letter
                // changes nothing, and clearing the box flips it back.
                boolean isEmpty = TextUtils.isEmpty(s.toString());
                //改动之前canSearch的值，改动之后又需要改变
                if ((isEmpty && canSearch) || (!isEmpty && !canSearch))
                    changeTrigger(!canSearch);
            }
        });

        initRefreshView();
    }

    /**
     * Attaches both footer button handlers; each reads the status from the footer's OrderBean, and
     * statuses other than the listed ones do nothing.
     */
    private void configFooter(OrderFooterBinder orderFooterBinder) {
        orderFooterBinder.setOnChildClickListener(R.id.tv_negative, (holder, view, bean) -> {
            OrderBean orderBean = bean.getOrderBean();
            switch (orderBean.getOrderStatus()) {
                //待付款
                case "WAITPAY":
                    //取消订单
                    new Common2TriggerDialog(this)
                            .setTitle("取消订单")
                            .setContent("您确定取消订单吗？")
                            .setOnNegativeCallback(Dialog::dismiss)
                            .setOnPositiveCallback(dialog -> {
                                // Passes the whole footer bean, the same type that
                                // onCancelOrDelete takes to find and remove the order's rows.
                                getP().cancelOrder(bean);
                                dialog.dismiss();
                            }).show();
                    break;
                //已完成
                case "COMPLETE":
                // Completed and closed orders share the delete branch.
                case "CLOSE":
                    //已关闭删除订单
                    new Common2TriggerDialog(this)
                            .setTitle("删除订单")
                            .setContent("您确定删除订单吗？")
                            .setOnNegativeCallback(Dialog::dismiss)
                            .setOnPositiveCallback(dialog -> {
                                getP().deleteOrder(bean);
                                dialog.dismiss();
                            }).show();
                    break;
            }
        });

        orderFooterBinder.setOnChildClickListener(R.id.tv_positive, (holder, view, bean) -> {
            OrderBean orderBean = bean.getOrderBean();
            switch (orderBean.getOrderStatus()) {
                //待支付
                case "WAITPAY":
                    //立即支付
                    pay(orderBean);
                    break;
                // Completed and closed orders share the buy-again branch, which sends only the
                // order id.
                case "COMPLETE":
                case "CLOSE":
                    //再次购买
                    getP().buyAgain(bean.getOrderBean().getOrderId());
                    break;
            }
        });
    }

    //单个的支付
    private void pay(OrderBean bean) {
        // Wraps one order in the payment response shape with a one-element id list and this
        // order's total, so ConfirmPayPopup can show it.
        OrderRespBean respBean = new OrderRespBean();
        respBean.setOrderIds(createOrderIds(bean));
        respBean.setTotalAmount(bean.getTotalAmount());
        new ConfirmPayPopup(this, respBean).show(getWindow().getDecorView());
    }

    /**
     * Returns a new list holding only this order's id.
     */
    private List<Long> createOrderIds(OrderBean bean) {
        List<Long> orderIds = new ArrayList<>();
        orderIds.add(bean.getOrderId());
        return orderIds;
    }

    /**
     * The parameter shadows the field, so the explicit this stores the new state before the label
     * is updated.
     */
    private void changeTrigger(boolean canSearch) {
        this.canSearch = canSearch;
        mTvTrigger.setText(canSearch ? "确定" : "取消");
    }

    /**
     * Removes every row of one order. The head's index is read before removal, and the range
     * counts the head, extras and goods, so 2 extras and 3 goods give 6 rows from that index. The
     * notified range matches the removed rows only if those rows sit together starting at the
     * head.
     */
    public void onCancelOrDelete(OrderFooterBean orderFooterBean) {
        OrderBean orderBean = orderFooterBean.getOrderBean();
        List<OrderGoodsBean> goodsBeans = orderBean.getDetails();
        int orderBeanPosition = mItems.indexOf(orderBean);
        int range = 1 + orderBean.getExtras().size() + goodsBeans.size();

        mItems.remove(orderBean);
        mItems.removeAll(goodsBeans);
        mItems.removeAll(orderBean.getExtras());
        mAdapter.notifyItemRangeRemoved(orderBeanPosition, range);
    }

    /**
     * Opens the payment popup with the response returned for a buy-again request.
     */
    public void onBuyAgain(OrderRespBean respBean) {
        new ConfirmPayPopup(this, respBean).show(getWindow().getDecorView());
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        super.initEvent();
    }

    /**
     * Injected by OrderSearchActivity_ViewBinding; null before binding and after unbind.
     */
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.tv_trigger)
    TextView mTvTrigger;
    @BindView(R.id.rv_order)
    RecyclerView mRvOrder;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Pull-to-refresh is turned off, so only load-more reaches the listener, and load-more does
     * not fire when the content does not fill the screen.
     */
    private void initRefreshView() {
        mRefreshLayout.setEnableRefresh(false);
        // Load-more repeats the stored keyword with page index 2.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout ->
                getP().search(mKeyword, 2));
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
    }

    /**
     * Stops both the refresh and the load-more indicators, since either may be running when
     * loading ends.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    /**
     * Page 1 replaces the list and other pages append to it. The placeholder is added only when no
     * rows remain, so a page 1 with no results shows just mEmptyBean.
     */
    public void onSearch(Items data, int pageIndex) {
        if (pageIndex == 1) mItems.clear();
        mItems.addAll(data);
        if (mItems.isEmpty()) mItems.add(mEmptyBean);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.market_activity_search_order;
    }

    @Override
    public OrderSearchPresenter newP() {
        return new OrderSearchPresenter();
    }

    /**
     * Stores the keyword before the request so later load-more calls reuse it.
     */
    private void search() {
        mKeyword = mEtSearch.getText().toString();
        getP().search(mKeyword, 1);
    }

    /**
     * Runs a search when the box has text and closes the screen otherwise.
     */
    @OnClick({R.id.tv_trigger})
    public void onViewClicked() {
        if (canSearch) search();
        else finish();
    }
}
