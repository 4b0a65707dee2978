package com.allavex.market.entity;

/**
 * The SKU of one attribute and size: its price, stock and picture.
 */
public class SkuBean {
    private long skuId;
    private double price;
    private int stock;
    private String imgUrl;

    public long getSkuId() {
        return skuId;
    }

    public double getPrice() {
        return price;
    }

    public int getStock() {
        return stock;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
