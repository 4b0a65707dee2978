package com.allavex.user.entity;

/**
 * One order of an activity: its id and its order time (epoch ms).
 */
public class ActivitiesOrderBean {
    private long orderId;
    private long orderTime;

    public long getOrderId() {
        return orderId;
    }

    public long getOrderTime() {
        return orderTime;
    }
}
