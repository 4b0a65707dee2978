package com.allavex.market.entity;

/**
 * The signed Alipay order string.
 */
public class PayResultBean {
    private String result;

    public String getResult() {
        return result;
    }
}
