package com.allavex.market.entity;

/**
 * Body naming one order (cancel, buy again).
 */
public class OrderReqBean {
    private long orderId;

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }
}
