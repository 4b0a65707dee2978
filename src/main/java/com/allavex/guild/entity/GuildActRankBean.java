/*
 * Holds one guild's row in an activity ranking, with the same six fields and types as
 * ActGuildInfoBean: official flag, order count and contribution within the activity, head image
 * URL, and guild id and name. None of GuildApi's methods declares it as a return type. Each field
 * is a plain property with no checks.
 */
package com.allavex.guild.entity;

import com.allavex.net.LwBaseBean;

/**
 * 活动排行榜单条实体类
 */

public class GuildActRankBean extends LwBaseBean {

    /**
     * 是否官方公会
     */
    private boolean official;

    /**
     * 活动内部订单量
     */
    private int orderCountInAct;

    /**
     * 活动内部贡献值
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
     * Contribution within the activity is a double, so String.valueOf renders 75 as 75.0.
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
     * The guild id is a long, matching the unionId parameters that GuildApi takes.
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
