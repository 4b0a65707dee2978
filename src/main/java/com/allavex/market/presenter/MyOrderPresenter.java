/*
 * Loads the user's orders page by page, filtered by status, and flattens each page into a
 * mixed-type Items list for MyOrderFragment; it also cancels, deletes and re-orders. getOrderList
 * reduces the page to its records, runs them through pageFunction for the mode, then getData
 * builds the rows. Cancel and delete call onCancelOrDelete only when the response's result flag is
 * true; otherwise a failure toast is shown, and request errors show their message.
 */
package com.allavex.market.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.allavex.main.base.BasePresenter;
import com.allavex.main.base.NetWorkBase;
import com.allavex.main.entity.GenericPageBean;
import com.allavex.market.api.OrderApi;
import com.allavex.market.entity.AfterSalesBean;
import com.allavex.market.entity.OrderBean;
import com.allavex.market.entity.OrderCollectionBean;
import com.allavex.market.entity.OrderFooterBean;
import com.allavex.market.entity.OrderGoodsBean;
import com.allavex.market.entity.OrderReqBean;
import com.allavex.market.fragment.MyOrderFragment;
import com.allavex.recyclerview.adapter.multitype.Items;

import java.util.ArrayList;
import java.util.List;

public class MyOrderPresenter extends BasePresenter<MyOrderFragment> {
    OrderApi mApi = NetWorkBase.getService(OrderApi.class);

    /**
     * orderStatus goes to the server as the filter and on to getData; the page size is fixed at
     * 10.
     */
    public void getOrderList(int mode, String orderStatus) {
        put(
                mApi
                        .getOrderList(getPageManager().get(mode), 10, orderStatus)
                        .compose(threadTransformer())
                        .compose(loadingTransformer())
                        .map(GenericPageBean::getRecords)
                        .map(pageFunction(mode))
                        .map(list -> getData(list, orderStatus))
                        .subscribe(
                                list -> getV().onGetList(list, mode),
                                e -> ToastUtils.showShort(e.getMessage())
                        )
        );
    }

    /**
     * The order id is read from the footer row's order, and the same footer bean is handed back to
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

    public void deleteOrder(OrderFooterBean bean) {
        // The delete request takes a list of ids; here it always holds the single id of this
        // footer's order.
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
     * Unlike cancel and delete, no result flag is checked; onBuyAgain receives the response as is.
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
     * Output holds one block per order, in input order; an empty records list gives an empty
     * Items.
     */
    public Items getData(List<OrderBean> records, String orderStatus) {
        Items items = new Items();
        for (OrderBean order : records) {
            // Each goods row gets a link back to its order before any rows are added, so every
            // goods row can reach its order.
            for (OrderGoodsBean bean : order.getDetails()) {
                bean.setOrderBean(order);
            }
            items.add(order);
            // A null order status makes this switch throw NullPointerException.
            switch (order.getOrderStatus()) {
                // COMPLETE puts an AfterSalesBean after each goods row. For two goods the block is
                // order, g1, after-sales 1, g2, after-sales 2, collection, footer: seven items.
                case "COMPLETE":
                    for (OrderGoodsBean bean : order.getDetails()) {
                        items.add(bean);
                        items.add(new AfterSalesBean(order, bean));
                    }
                    items.add(new OrderCollectionBean(order));
                    items.add(new OrderFooterBean(order));
                    break;
                // CLOSE and WAITPAY share one layout: order, all goods, collection, footer.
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
                // Any other status gets no OrderFooterBean, so that block ends at the collection
                // row.
                default:
                    items.addAll(order.getDetails());
                    items.add(new OrderCollectionBean(order));
                    break;
            }
        }
        return items;
    }

}
