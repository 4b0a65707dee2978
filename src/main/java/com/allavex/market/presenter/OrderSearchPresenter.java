/*
 * Searches orders by a keyword page by page and flattens each page into a mixed-type Items list
 * for OrderSearchActivity; it also cancels, deletes and re-orders from the results. search reduces
 * the page to records, runs them through pageFunction for the mode, then getData builds the rows.
 * Cancel and delete call onCancelOrDelete only when the response's result flag is true, otherwise
 * showing a failure toast. getData builds the same rows as the order list but takes no status
 * argument.
 */
package com.allavex.market.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.allavex.main.base.BasePresenter;
import com.allavex.main.base.NetWorkBase;
import com.allavex.main.entity.GenericPageBean;
import com.allavex.market.activity.OrderSearchActivity;
import com.allavex.market.api.OrderApi;
import com.allavex.market.entity.AfterSalesBean;
import com.allavex.market.entity.OrderBean;
import com.allavex.market.entity.OrderCollectionBean;
import com.allavex.market.entity.OrderFooterBean;
import com.allavex.market.entity.OrderGoodsBean;
import com.allavex.market.entity.OrderReqBean;
import com.allavex.recyclerview.adapter.multitype.Items;

import java.util.ArrayList;
import java.util.List;

public class OrderSearchPresenter extends BasePresenter<OrderSearchActivity> {
    private OrderApi mApi = NetWorkBase.getService(OrderApi.class);

    /**
     * index is the search text, sent as the third request argument after the page index from
     * getPageManager().get(mode) and the page size of 10.
     */
    public void search(String index, int mode) {
        // Unlike the other calls here, loading gets the page mode.
        put(
                mApi.search(getPageManager().get(mode), 10, index)
                        .compose(threadTransformer())
                        .compose(loadingTransformer(mode))
                        .map(GenericPageBean::getRecords)
                        .map(pageFunction(mode))
                        .map(this::getData)
                        .subscribe(
                                list -> getV().onSearch(list, mode),
                                e -> ToastUtils.showShort(e.getMessage())
                        )
        );
    }

    /**
     * The order id is taken from the footer row's order, and that same footer bean goes back to
     * the view on success.
     */
    public void cancelOrder(OrderFooterBean bean) {
        OrderReqBean req = new OrderReqBean();
        req.setOrderId(bean.getOrderBean().getOrderId());
        put(mApi
                .cancelOrder(req)
                .compose(threadTransformer())
                .compose(loadingTransformer())
                .subscribe(
                        resultBean -> {
                            if (!resultBean.isResult()) {
                                ToastUtils.showShort("订单取消失败");
                            } else {
                                ToastUtils.showShort("订单已取消");
                                getV().onCancelOrDelete(bean);
                            }
                        },
                        e -> ToastUtils.showShort(e.getMessage())
                )
        );
    }

    /**
     * The delete request takes a list of ids; here it always holds just this footer's order id.
     */
    public void deleteOrder(OrderFooterBean bean) {
        List<Long> req = new ArrayList<>();
        req.add(bean.getOrderBean().getOrderId());
        put(mApi.deleteOrder(req)
                .compose(threadTransformer())
                .compose(loadingTransformer())
                .subscribe(
                        resultBean -> {
                            if (!resultBean.isResult()) {
                                ToastUtils.showShort("订单删除失败");
                            } else {
                                ToastUtils.showShort("订单已删除");
                                getV().onCancelOrDelete(bean);
                            }
                        },
                        e -> ToastUtils.showShort(e.getMessage())
                )
        );
    }

    /**
     * No result flag is checked; onBuyAgain gets the raw response.
     */
    public void buyAgain(long orderId) {
        OrderReqBean req = new OrderReqBean();
        req.setOrderId(orderId);
        put(mApi.orderAgain(req)
                .compose(threadTransformer())
                .compose(loadingTransformer())
                .subscribe(
                        resultBean -> getV().onBuyAgain(resultBean),
                        e -> ToastUtils.showShort(e.getMessage())
                )
        );
    }

    /**
     * Rows are built one block per order, in input order; an empty records list gives an empty
     * Items.
     */
    public Items getData(List<OrderBean> records) {
        Items items = new Items();
        for (OrderBean order : records) {
            // Each goods row gets a link back to its order before the rows are added.
            for (OrderGoodsBean bean : order.getDetails()) {
                bean.setOrderBean(order);
            }
            items.add(order);
            // A null order status makes this switch throw NullPointerException.
            switch (order.getOrderStatus()) {
                // COMPLETE puts an AfterSalesBean after each goods row. One goods gives order,
                // goods, after-sales, collection, footer: five items.
                case "COMPLETE":
                    for (OrderGoodsBean bean : order.getDetails()) {
                        items.add(bean);
                        items.add(new AfterSalesBean(order, bean));
                    }
                    items.add(new OrderCollectionBean(order));
                    items.add(new OrderFooterBean(order));
                    break;
                // CLOSE and WAITPAY share the same layout: order, all goods, collection, footer.
                case "CLOSE":
                    items.addAll(order.getDetails());
                    items.add(new OrderCollectionBean(order));
                    items.add(new OrderFooterBean(order));
                    break;
                case "WAITPAY":
                    items.addAll(order.getDetails());
                    items.add(new OrderCollectionBean(order));
                    items.add(new OrderFooterBean(order));
                    break;
                // Other statuses get no footer row; the block ends at the collection row.
                default:
                    items.addAll(order.getDetails());
                    items.add(new OrderCollectionBean(order));
                    break;
            }
        }
        return items;
    }

}
