package com.allavex.market.entity;

/**
 * One basic guarantee of a goods item.
 */
public class GoodsServiceBean {
    private String serviceName;
    private String serviceDesc;

    public String getServiceName() {
        return serviceName;
    }

    public String getServiceDesc() {
        return serviceDesc;
    }
}
