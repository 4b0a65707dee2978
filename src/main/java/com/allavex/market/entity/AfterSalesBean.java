/*
 * Pairs one order with one of its goods and passes itself to that order's addExtras when built;
 * setOrderBean later only swaps the field and makes no new addExtras call.
 */
package com.allavex.market.entity;

public class AfterSalesBean {
    OrderBean orderBean;
    OrderGoodsBean goodsBean;

    public AfterSalesBean(OrderBean orderBean, OrderGoodsBean goodsBean) {
        this.orderBean = orderBean;
        this.goodsBean = goodsBean;
        // Both fields are assigned before this call, so addExtras receives a fully set object; a
        // null orderBean throws NullPointerException here.
        orderBean.addExtras(this);
    }

    public OrderBean getOrderBean() {
        return orderBean;
    }

    public void setOrderBean(OrderBean orderBean) {
        this.orderBean = orderBean;
    }

    public OrderGoodsBean getGoodsBean() {
        return goodsBean;
    }

    public void setGoodsBean(OrderGoodsBean goodsBean) {
        this.goodsBean = goodsBean;
    }
}
