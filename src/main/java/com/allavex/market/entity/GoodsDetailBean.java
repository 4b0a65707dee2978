/*
 * Holds one goods item's shop data, prices, reward amounts, media URLs and two lists of related
 * parameter and service entries. It is a plain mutable bean with getters and setters only. Lists
 * are stored and returned by reference, so the caller and the bean share the same List objects.
 */
package com.allavex.market.entity;

import java.util.List;

/**
 * @description: 商品详情
 */

public class GoodsDetailBean {

    private String activeExplain;
    /**
     * agentPop, amountReward and conferenceReward are doubles, so decimal amounts carry binary
     * rounding when summed or compared.
     */
    private double agentPop;
    /**
     * agentState is a plain boolean, false until set, and its getter is isAgentState.
     */
    private boolean agentState;
    private double amountReward;
    /**
     * carriage and shopRatio are doubles here but ints in GoodsBean, so copying them into a
     * GoodsBean needs an explicit cast that drops any fraction, for example 12.5 becomes 12.
     */
    private double carriage;
    private double conferenceReward;
    private String coverUrl;
    /**
     * imgUrlList holds image URLs as plain strings; it is null until set, and getImgUrlList
     * returns this same list, not a copy.
     */
    private List<String> imgUrlList;
    private String logoUrl;
    private double price;
    /**
     * relatedSpuParamList holds GoodsParamsBean name and detail pairs, and relatedSpuServiceList
     * holds GoodsServiceBean entries.
     */
    private List<GoodsParamsBean> relatedSpuParamList;
    private List<GoodsServiceBean> relatedSpuServiceList;
    private int shopAmount;
    private long shopId;
    private String shopName;
    private double shopRatio;
    /**
     * showPrice and price are separate values; no code here ties one to the other.
     */
    private double showPrice;
    private String spuDetail;
    private String spuName;
    private String videoUrl;

    public double getAgentPop() {
        return agentPop;
    }

    public void setAgentPop(double agentPop) {
        this.agentPop = agentPop;
    }

    public String getActiveExplain() {
        return activeExplain;
    }

    public void setActiveExplain(String activeExplain) {
        this.activeExplain = activeExplain;
    }

    public double getAmountReward() {
        return amountReward;
    }

    public void setAmountReward(double amountReward) {
        this.amountReward = amountReward;
    }

    public double getConferenceReward() {
        return conferenceReward;
    }

    public void setConferenceReward(double conferenceReward) {
        this.conferenceReward = conferenceReward;
    }

    public boolean isAgentState() {
        return agentState;
    }

    public void setAgentState(boolean agentState) {
        this.agentState = agentState;
    }

    public double getCarriage() {
        return carriage;
    }

    public void setCarriage(double carriage) {
        this.carriage = carriage;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getShopAmount() {
        return shopAmount;
    }

    public void setShopAmount(int shopAmount) {
        this.shopAmount = shopAmount;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public double getShopRatio() {
        return shopRatio;
    }

    public void setShopRatio(double shopRatio) {
        this.shopRatio = shopRatio;
    }

    public double getShowPrice() {
        return showPrice;
    }

    public void setShowPrice(double showPrice) {
        this.showPrice = showPrice;
    }

    public String getSpuDetail() {
        return spuDetail;
    }

    public void setSpuDetail(String spuDetail) {
        this.spuDetail = spuDetail;
    }

    public String getSpuName() {
        return spuName;
    }

    public void setSpuName(String spuName) {
        this.spuName = spuName;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public List<String> getImgUrlList() {
        return imgUrlList;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getImgUrlList.
     */
    public void setImgUrlList(List<String> imgUrlList) {
        this.imgUrlList = imgUrlList;
    }

    public List<GoodsParamsBean> getRelatedSpuParamList() {
        return relatedSpuParamList;
    }

    /**
     * Same reference rule as setImgUrlList: the list is kept as passed, not copied.
     */
    public void setRelatedSpuParamList(List<GoodsParamsBean> relatedSpuParamList) {
        this.relatedSpuParamList = relatedSpuParamList;
    }

    public List<GoodsServiceBean> getRelatedSpuServiceList() {
        return relatedSpuServiceList;
    }

    public void setRelatedSpuServiceList(List<GoodsServiceBean> relatedSpuServiceList) {
        this.relatedSpuServiceList = relatedSpuServiceList;
    }
}
