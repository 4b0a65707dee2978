/*
 * Loads one order's details for OrderDetailsActivity and cancels an order, then reloads that
 * order's details. getOrder returns a fresh, empty OrderBean, and getItems builds rows from it
 * with the goods first and the order last, the reverse of the list presenters.
 */
package com.allavex.market.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.allavex.main.base.BasePresenter;
import com.allavex.main.base.NetWorkBase;
import com.allavex.market.activity.OrderDetailsActivity;
import com.allavex.market.api.OrderApi;
import com.allavex.market.entity.OrderBean;
import com.allavex.market.entity.OrderReqBean;
import com.allavex.recyclerview.adapter.multitype.Items;

public class OrderDetailsPresenter extends BasePresenter<OrderDetailsActivity> {
    OrderApi mApi = NetWorkBase.getService(OrderApi.class);

    public OrderBean getOrder() {
        return new OrderBean();
    }

    public Items getItems() {
        Items items = new Items();
        OrderBean order = getOrder();
        // Goods rows come before the order row here, while the list and search presenters put the
        // order first.
        items.addAll(order.getDetails());
        items.add(order);
        return items;
    }

    public void getDetails(long orderId) {
        put(mApi.getOrderDetails(orderId)
                .compose(threadTransformer())
                .compose(loadingTransformer())
                .subscribe(
                        bean -> getV().onGetDetails(bean),
                        e -> ToastUtils.showShort(e.getMessage())
                )
        );
    }

    /**
     * Cancels as the order list does, then reloads the order.
     */
    public void cancelOrder(long orderId) {
        OrderReqBean req = new OrderReqBean();
        req.setOrderId(orderId);
        put(mApi.cancelOrder(req)
                .compose(threadTransformer())
                .compose(loadingTransformer())
                .subscribe(bean -> {
                    ToastUtils.showShort(bean.isResult() ? "订单已取消" : "订单取消失败");
                    // The reload runs after any server response, whether the result is true or
                    // false, but not after a request error.
                    getDetails(orderId);
                }, e -> ToastUtils.showShort(e.getMessage())));
    }
}
