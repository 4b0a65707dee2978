package com.allavex.market.entity;

import java.util.List;

/**
 * A shop's home: its look, how many goods it sells and one page of them.
 */
public class ShopBean {
    private long shopId;
    private String shopName;
    private String logoUrl;
    private String coverUrl;
    private String description;
    private int spuCount;
    private List<GoodsBean> goodsList;

    public String getShopName() {
        return shopName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getDescription() {
        return description;
    }

    public int getSpuCount() {
        return spuCount;
    }

    public List<GoodsBean> getGoodsList() {
        return goodsList;
    }
}
