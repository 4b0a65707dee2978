/*
 * Holds the product linked to an activity detail, with price, reward, status and image fields
 * exposed through getters and setters, and it extends LwBaseBean. ActDetailBean refers to this
 * top-level class, while MarketingDetailBean uses its own nested class of the same name. The two
 * classes differ in field types and in whether unionRewardRatio exists.
 */
package com.allavex.find.entity;

import com.allavex.net.LwBaseBean;

public class RelatedSpuBean extends LwBaseBean {

    /**
     * agentRelStatus : 是否和代理产品关联
     * amountReward : 当前配资金额
     * conferenceActive : 配资活动
     * unionRewardRatio : 工会分红比例
     */

    private float agentPop;
    private boolean agentRelStatus;
    private double amountReward;
    private boolean conferenceActive;
    private boolean elastic;
    private String imgUrl;
    private double price;
    private double showPrice;
    /**
     * The spuId is stored as a double here, while ActDetailBean and the nested MarketingDetailBean
     * class keep their spuId as a long, so comparing them needs a conversion.
     */
    private double spuId;
    private String spuName;
    private float unionRewardRatio;

    /**
     * The agentPop value is a float here but a double in the nested class.
     */
    public float getAgentPop() {
        return agentPop;
    }

    public void setAgentPop(float agentPop) {
        this.agentPop = agentPop;
    }

    public boolean isAgentRelStatus() {
        return agentRelStatus;
    }

    public void setAgentRelStatus(boolean agentRelStatus) {
        this.agentRelStatus = agentRelStatus;
    }

    public double getAmountReward() {
        return amountReward;
    }

    public void setAmountReward(double amountReward) {
        this.amountReward = amountReward;
    }

    public boolean isConferenceActive() {
        return conferenceActive;
    }

    public void setConferenceActive(boolean conferenceActive) {
        this.conferenceActive = conferenceActive;
    }


    public boolean isElastic() {
        return elastic;
    }

    public void setElastic(boolean elastic) {
        this.elastic = elastic;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getShowPrice() {
        return showPrice;
    }

    public void setShowPrice(double showPrice) {
        this.showPrice = showPrice;
    }

    /**
     * The getter returns a double, so a caller that needs a long id must cast it, which drops any
     * fractional part.
     */
    public double getSpuId() {
        return spuId;
    }

    public void setSpuId(double spuId) {
        this.spuId = spuId;
    }

    public String getSpuName() {
        return spuName;
    }

    public void setSpuName(String spuName) {
        this.spuName = spuName;
    }

    /**
     * Only this class has unionRewardRatio, because the nested MarketingDetailBean.RelatedSpuBean
     * lacks the field.
     */
    public float getUnionRewardRatio() {
        return unionRewardRatio;
    }

    public void setUnionRewardRatio(float unionRewardRatio) {
        this.unionRewardRatio = unionRewardRatio;
    }
}
