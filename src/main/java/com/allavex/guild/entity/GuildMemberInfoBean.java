/*
 * One member entry in an organization's member list: creation time, head address, member type,
 * nickname, contribution total, grade level and member id. Unlike the response beans, it does not
 * extend LwBaseBean.
 */
package com.allavex.guild.entity;

public class GuildMemberInfoBean {
    /**
     * Stored as a long, and this class fixes no unit or time zone for it.
     */
    private long createTime;
    private String headAddress;
    /**
     * Kept as a free-form string, with no set of allowed values enforced here.
     */
    private String memberType;
    private String nickname;
    /**
     * A double, stored as given with no rounding or sign check.
     */
    private double totalContribution;
    private int userGradeLevel;
    /**
     * Defaults to 0 if never set.
     */
    private long unionMemberId;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getHeadAddress() {
        return headAddress;
    }

    public void setHeadAddress(String headAddress) {
        this.headAddress = headAddress;
    }

    public String getMemberType() {
        return memberType;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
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

    public long getUnionMemberId() {
        return unionMemberId;
    }

    public void setUnionMemberId(long unionMemberId) {
        this.unionMemberId = unionMemberId;
    }

    public int getUserGradeLevel() {
        return userGradeLevel;
    }

    public void setUserGradeLevel(int userGradeLevel) {
        this.userGradeLevel = userGradeLevel;
    }
}
