package com.allavex.market.entity;

import java.util.List;

/**
 * Body of POST /api/walletPay: the transaction password and the orders to pay.
 */
public class WalletPayReqBean {
    private String pw;
    private List<Long> orderIds;

    public void setPw(String pw) {
        this.pw = pw;
    }

    public void setOrderIds(List<Long> orderIds) {
        this.orderIds = orderIds;
    }
}
