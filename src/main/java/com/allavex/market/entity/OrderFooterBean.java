/*
 * Wraps an order and passes itself to that order's addExtras when built; setOrderBean changes the
 * field without calling addExtras again.
 */
package com.allavex.market.entity;

public class OrderFooterBean {
    private OrderBean orderBean;

    public OrderFooterBean(OrderBean orderBean) {
        this.orderBean = orderBean;
        orderBean.addExtras(this);
    }

    public OrderBean getOrderBean() {
        return orderBean;
    }

    public void setOrderBean(OrderBean orderBean) {
        this.orderBean = orderBean;
    }
}
