/*
 * Holds a guild's summary within a guild activity, returned as a single bean by
 * GuildApi.getGuildActBriefInfo for a given activity id. It covers current and maximum member
 * counts, official flag, order count, ranking, spu id, total contribution, head image URL, and
 * guild id and name. It repeats ActGuildInfoBean's identity fields, adds member counts and a
 * ranking, and names its order and contribution fields without the InAct suffix. The bean does no
 * validation, so for example a current count above the maximum is kept as given.
 */
package com.allavex.guild.entity;

import com.allavex.net.LwBaseBean;

/**
 * 活动公会基本信息实体类
 */

public class GuildActBriefInfoBean extends LwBaseBean {

    /**
     * 当前会员量
     */
    private int currentMemberNum;

    /**
     * 最大会员量
     */
    private int maxMemberNum;

    /**
     * 是否官方公会
     */
    private boolean official;

    /**
     * 订单量
     */
    private int orderCount;

    /**
     * 排名
     */
    private int ranking;

    /**
     * spu ID
     */
    private long spuId;

    /**
     * 总贡献
     */
    private double totalContribution;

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

    /**
     * Current and maximum members are separate ints; a display such as 12/50 formats both, and any
     * ratio built from them would divide by zero when the maximum is 0.
     */
    public int getCurrentMemberNum() {
        return currentMemberNum;
    }

    public void setCurrentMemberNum(int currentMemberNum) {
        this.currentMemberNum = currentMemberNum;
    }

    public int getMaxMemberNum() {
        return maxMemberNum;
    }

    public void setMaxMemberNum(int maxMemberNum) {
        this.maxMemberNum = maxMemberNum;
    }

    public boolean isOfficial() {
        return official;
    }

    public void setOfficial(boolean official) {
        this.official = official;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    /**
     * The ranking is an int supplied in the response; if it is never set it reads as 0.
     */
    public int getRanking() {
        return ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public long getSpuId() {
        return spuId;
    }

    public void setSpuId(long spuId) {
        this.spuId = spuId;
    }

    /**
     * A double, so String.valueOf shows 300 as 300.0.
     */
    public double getTotalContribution() {
        return totalContribution;
    }

    public void setTotalContribution(double totalContribution) {
        this.totalContribution = totalContribution;
    }

    public String getUnionHeadImgUrl() {
        return unionHeadImgUrl;
    }

    public void setUnionHeadImgUrl(String unionHeadImgUrl) {
        this.unionHeadImgUrl = unionHeadImgUrl;
    }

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
