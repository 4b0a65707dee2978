/*
 * Wraps an order and passes itself to that order's addExtras when built; a null order throws
 * NullPointerException there.
 */
package com.allavex.market.entity;

public class OrderCollectionBean {
  private OrderBean orderBean;

  public OrderCollectionBean(OrderBean orderBean) {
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
