/*
 * Holds one user's entry in a personal activity ranking: avatar address, nickname, order count,
 * ranking, spu id, total contribution, grade level and name, and user id. GuildApi returns it as
 * page elements from getPersonalActRankList and getMyGuildActRankList, and as a single bean from
 * getPersonalActBriefInfo. PersonalActRankBinder reads its ranking directly to choose the medal,
 * so this field, not the list order, decides the rank shown.
 */
package com.allavex.guild.entity;

import com.allavex.net.LwBaseBean;

/**
 * 活动个人信息实体类
 */

public class ActPersonalInfoBean extends LwBaseBean {

    /**
     * 头像地址
     */
    private String headAddress;

    /**
     * 活动内订单量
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
     * 活动内总贡献
     */
    private double totalContribution;

    /**
     * 用户等级
     */
    private int userGradeLevel;

    /**
     * 用户等级名称
     */
    private String userGradeName;

    /**
     * 用户昵称
     */
    private String nickname;

    /**
     * 用户ID
     */
    private long userId;

    public String getHeadAddress() {
        return headAddress;
    }

    public void setHeadAddress(String headAddress) {
        this.headAddress = headAddress;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    /**
     * Ranks 1 to 3 get medal images in PersonalActRankBinder. Any other value shows as plain text,
     * including 0, which is what an int that is never set holds.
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
     * Shown through String.valueOf, so a whole value such as 50 appears as 50.0.
     */
    public double getTotalContribution() {
        return totalContribution;
    }

    public void setTotalContribution(double totalContribution) {
        this.totalContribution = totalContribution;
    }

    /**
     * The level is rendered with a "Lv" prefix, so level 3 displays as Lv3.
     */
    public int getUserGradeLevel() {
        return userGradeLevel;
    }

    public void setUserGradeLevel(int userGradeLevel) {
        this.userGradeLevel = userGradeLevel;
    }

    public String getUserGradeName() {
        return userGradeName;
    }

    public void setUserGradeName(String userGradeName) {
        this.userGradeName = userGradeName;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
