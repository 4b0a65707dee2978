/*
 * Brief personal record inside an organization: consumption sum, grade level and name, head
 * address, nickname, organization name and user id, extending LwBaseBean. The grade appears as
 * both a number and a display string, and nothing here keeps the two in step.
 */
package com.allavex.guild.entity;

import com.allavex.net.LwBaseBean;

/**
 * 功能描述：组织内 简单个人信息
 * <p>
 * <p>
 * <p>
 */
public class PersonalSimpleInfoBean extends LwBaseBean {
    /**
     * A double, stored with no rounding or sign check.
     */
    private double consumeSum;
    private int gradeLevel;
    private String gradeName;
    private String headAddress;
    private String nickname;
    /**
     * Stored as a plain copy of the name, with no id linking it to an organization record.
     */
    private String unionName;
    /**
     * Defaults to 0 when unset.
     */
    private long userId;

    public double getConsumeSum() {
        return consumeSum;
    }

    public void setConsumeSum(double consumeSum) {
        this.consumeSum = consumeSum;
    }

    public int getGradeLevel() {
        return gradeLevel;
    }

    public void setGradeLevel(int gradeLevel) {
        this.gradeLevel = gradeLevel;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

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

    public String getUnionName() {
        return unionName;
    }

    public void setUnionName(String unionName) {
        this.unionName = unionName;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
