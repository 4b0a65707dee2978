/*
 * Holds one guild's row in an activity ranking, filled from each element of the page returned by
 * GuildApi.getGuildActRankList. It carries the official flag, the order count and total
 * contribution within the activity, the head image URL, and the guild id and name, each exposed
 * through a plain getter and setter with no checks.
 */
package com.allavex.guild.entity;

import com.allavex.net.LwBaseBean;

/**
 * 活动公会信息实体类
 */

public class ActGuildInfoBean extends LwBaseBean {

    /**
     * 是否官方公会
     */
    private boolean official;

    /**
     * 活动内订单量
     */
    private int orderCountInAct;

    /**
     * 活动内总贡献
     */
    private double totalContributionInAct;

    /**
     * 公会头像
     */
    private String unionHeadImgUrl;

    /**
     * 公会ID
     */
    private long unionId;

    /**
     * 公会名称
     */
    private String unionName;

    public boolean isOfficial() {
        return official;
    }

    public void setOfficial(boolean official) {
        this.official = official;
    }

    public int getOrderCountInAct() {
        return orderCountInAct;
    }

    public void setOrderCountInAct(int orderCountInAct) {
        this.orderCountInAct = orderCountInAct;
    }

    /**
     * Contribution is a double, so formatting it with String.valueOf gives a decimal form such as
     * 120.0 rather than 120.
     */
    public double getTotalContributionInAct() {
        return totalContributionInAct;
    }

    public void setTotalContributionInAct(double totalContributionInAct) {
        this.totalContributionInAct = totalContributionInAct;
    }

    public String getUnionHeadImgUrl() {
        return unionHeadImgUrl;
    }

    public void setUnionHeadImgUrl(String unionHeadImgUrl) {
        this.unionHeadImgUrl = unionHeadImgUrl;
    }

    /**
     * The guild id is a long, matching the long unionId parameters taken by GuildApi's guild
     * calls.
     */
    public long getUnionId() {
        return unionId;
    }

    public void setUnionId(long unionId) {
        this.unionId = unionId;
    }

    public String getUnionName() {
        return unionName;
    }

    public void setUnionName(String unionName) {
        this.unionName = unionName;
    }

}
