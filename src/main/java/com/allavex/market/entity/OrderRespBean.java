/*
 * Holds the ids and combined total amount of the orders just created; setOrderIds stores the given
 * list itself, not a copy, so later changes to that list show here.
 */
package com.allavex.market.entity;

import java.util.List;

/**
 * The orders just made and what they cost together.
 */
public class OrderRespBean {
    private List<Long> orderIds;
    private double totalAmount;

    public List<Long> getOrderIds() {
        return orderIds;
    }

    public void setOrderIds(List<Long> orderIds) {
        this.orderIds = orderIds;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }
}
