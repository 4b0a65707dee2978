/*
 * Compact organization summary: member counts, official flag, contribution total, head image, id,
 * name and two float ratios, extending LwBaseBean. Compared with the full organization profile, it
 * drops grade, notice and the lists and adds unionRewardRatio. Values are stored exactly as set,
 * with no checks between fields.
 */
package com.allavex.guild.entity;

import com.allavex.net.LwBaseBean;

public class GuildSimpleInfoBean extends LwBaseBean {
    /**
     * Nothing here keeps currentMemberNum within maxMemberNum, and both default to 0.
     */
    private int currentMemberNum;
    private int maxMemberNum;
    private boolean official;
    /**
     * A double, while the two ratios below are floats.
     */
    private double totalContribution;
    private String unionHeadImgUrl;
    private long unionId;
    private String unionName;
    /**
     * Both ratios are floats with about seven significant digits and no enforced range, and their
     * scale is not fixed here.
     */
    private float unionPercentage;
    private float unionRewardRatio;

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

    public float getUnionPercentage() {
        return unionPercentage;
    }

    public void setUnionPercentage(float unionPercentage) {
        this.unionPercentage = unionPercentage;
    }

    public float getUnionRewardRatio() {
        return unionRewardRatio;
    }

    public void setUnionRewardRatio(float unionRewardRatio) {
        this.unionRewardRatio = unionRewardRatio;
    }

}
