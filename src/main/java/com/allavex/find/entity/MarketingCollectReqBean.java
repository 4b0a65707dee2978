package com.allavex.find.entity;

/**
 * Body of the collect and forward calls: {"itemId": id}.
 */
public class MarketingCollectReqBean {

    private long itemId;

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }
}
