/*
 * Personal ranking record: position, contribution total, reward ratio, grade level and name, plus
 * head address, nickname and user id, extending LwBaseBean. Each field is a plain value set
 * through its setter, and neither ranking nor grade is computed here from the contribution.
 */
package com.allavex.guild.entity;

import com.allavex.net.LwBaseBean;

/**
 * 功能描述：个人排名信息
 * <p>
 * <p>
 * <p>
 */
public class UserRankInfoBean extends LwBaseBean {
    private String headAddress;
    private String nickname;
    /**
     * Stored as given, defaulting to 0, and this class does not fix whether counting starts at 0
     * or 1.
     */
    private int ranking;
    private double totalContribution;
    /**
     * A float, like unionRewardRatio in the organization summary bean, with no range enforced.
     */
    private float unionRewardRatio;
    /**
     * The grade comes as userGradeLevel and userGradeName, which nothing here keeps consistent.
     */
    private int userGradeLevel;
    private String userGradeName;
    /**
     * Defaults to 0 when unset.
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

    public int getRanking() {
        return ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public double getTotalContribution() {
        return totalContribution;
    }

    public void setTotalContribution(double totalContribution) {
        this.totalContribution = totalContribution;
    }

    public float getUnionRewardRatio() {
        return unionRewardRatio;
    }

    public void setUnionRewardRatio(float unionRewardRatio) {
        this.unionRewardRatio = unionRewardRatio;
    }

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
