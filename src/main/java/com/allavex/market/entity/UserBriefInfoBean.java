/*
 * Carries a user's short profile: avatar path, nickname, grade level and name, and union
 * membership with its name, reward ratio and total contribution. It extends LwBaseBean and adds
 * nothing but accessors.
 */
package com.allavex.market.entity;

import com.allavex.net.LwBaseBean;

public class UserBriefInfoBean extends LwBaseBean {

    /**
     * headAddress : /group1/M00/00/00/CgAPgVkQG36Aa88JAAAVxTwPxYo365.jpg
     * inUnion : true
     * nickname : string
     * totalContribution : 2.0095E8
     * unionName : 测试公会
     * unionRewardRatio : 0.03
     * userGradeLevel : 0
     * userGradeName : 掌门
     * userId : 0
     */

    private String headAddress;
    /**
     * The boolean getter is named isInUnion, so JavaBeans tools see the property as inUnion.
     */
    private boolean inUnion;
    private String nickname;
    /**
     * A double, so a whole-number total such as 2.0095E8 is held exactly, since it is an integer
     * below 2^53.
     */
    private double totalContribution;
    private String unionName;
    /**
     * A float, so a ratio like 0.03 is held only to about seven significant digits. Widening it to
     * double keeps that float error and does not give the exact decimal.
     */
    private float unionRewardRatio;
    private int userGradeLevel;
    private String userGradeName;
    /**
     * userGradeLevel and userId both default to 0 until set, so 0 cannot be told apart from a
     * missing value.
     */
    private long userId;

    public String getHeadAddress() {
        return headAddress;
    }

    public void setHeadAddress(String headAddress) {
        this.headAddress = headAddress;
    }

    public boolean isInUnion() {
        return inUnion;
    }

    public void setInUnion(boolean inUnion) {
        this.inUnion = inUnion;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public double getTotalContribution() {
        return totalContribution;
    }

    public void setTotalContribution(double totalContribution) {
        this.totalContribution = totalContribution;
    }

    public String getUnionName() {
        return unionName;
    }

    public void setUnionName(String unionName) {
        this.unionName = unionName;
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
