/*
 * Read-only fields of one marketing item on the market home; nothing in the class sets them, so
 * they are filled from outside, as by JSON parsing.
 */
package com.allavex.market.entity;

/**
 * A marketing item (article, picture or recommended goods) shown on the market home.
 */
public class SaleObjectBean {
    private String imgUrl;
    private String shopLogoUrl;
    private String shopName;
    private int sendCount;
    /**
     * A double, unlike the int sendCount, so a fractional value is kept as received.
     */
    private double collectCount;
    private String objectTitle;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getShopLogoUrl() {
        return shopLogoUrl;
    }

    public String getShopName() {
        return shopName;
    }

    public int getSendCount() {
        return sendCount;
    }

    public double getCollectCount() {
        return collectCount;
    }

    public String getObjectTitle() {
        return objectTitle;
    }
}
