package com.allavex.market.entity;

import java.util.List;

/**
 * Body of the Alipay and WeChat pay requests.
 */
public class PayReqBean {
    private List<Long> orderIds;

    public void setOrderIds(List<Long> orderIds) {
        this.orderIds = orderIds;
    }
}
