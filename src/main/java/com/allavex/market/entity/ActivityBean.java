package com.allavex.market.entity;

/**
 * A personal or guild activity shown as an image on the market home.
 */
public class ActivityBean {
    private long activityId;
    private String title;
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }
}
