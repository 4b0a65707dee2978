/*
 * Full organization profile: leader name, member counts, grade, notice, contribution figures,
 * ranking, percentage and two nested lists. It extends LwBaseBean and only stores values through
 * getter and setter pairs, with ActivityInfoListBean nested for the entries of one list. No setter
 * validates, combines or copies its input. Unset numbers stay 0, booleans false, and strings and
 * lists null.
 */
package com.allavex.guild.entity;

import com.allavex.net.LwBaseBean;

import java.util.List;

/**
 * 功能描述：组织信息
 * <p/>
 */
public class GuildInfoBean extends LwBaseBean {
    private String chairmanName;
    /**
     * Nothing here keeps currentMemberNum at or below maxMemberNum, and both default to 0.
     */
    private int currentMemberNum;
    //组织等级
    private int gradeLevel;
    /**
     * The grade appears as both a number and a display string, and this class does not keep the
     * two in step.
     */
    private String gradeName;
    private boolean inUnion;
    private int maxMemberNum;
    private String notice;
    private boolean official;
    /**
     * Contribution amounts are doubles, while unionPercentage below is a float with only about
     * seven significant digits.
     */
    private double todayContribution;
    private double totalContribution;
    /**
     * Sits with the other contribution fields, but its accessors come at the end of the class.
     */
    private double upgradeContribute;
    private String unionHeadImgUrl;
    private long unionId;
    private String unionName;
    /**
     * No range is enforced, and the scale of the value is not fixed by this class.
     */
    private float unionPercentage;
    private int unionRanking;

    /**
     * Both lists default to null rather than empty, so callers must check for null before
     * iterating.
     */
    private List<ActivityInfoListBean> activityInfoList;
    private List<GuildPieEntry> catalogPercentageList;

    public String getChairmanName() {
        return chairmanName;
    }

    public void setChairmanName(String chairmanName) {
        this.chairmanName = chairmanName;
    }

    public int getCurrentMemberNum() {
        return currentMemberNum;
    }

    public void setCurrentMemberNum(int currentMemberNum) {
        this.currentMemberNum = currentMemberNum;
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

    public boolean isInUnion() {
        return inUnion;
    }

    public void setInUnion(boolean inUnion) {
        this.inUnion = inUnion;
    }

    public int getMaxMemberNum() {
        return maxMemberNum;
    }

    public void setMaxMemberNum(int maxMemberNum) {
        this.maxMemberNum = maxMemberNum;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public boolean isOfficial() {
        return official;
    }

    public void setOfficial(boolean official) {
        this.official = official;
    }

    public double getTodayContribution() {
        return todayContribution;
    }

    public void setTodayContribution(double todayContribution) {
        this.todayContribution = todayContribution;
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

    public int getUnionRanking() {
        return unionRanking;
    }

    public void setUnionRanking(int unionRanking) {
        this.unionRanking = unionRanking;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it show in this
     * bean.
     */
    public List<ActivityInfoListBean> getActivityInfoList() {
        return activityInfoList;
    }

    /**
     * Keeps the caller's list reference, so later changes by the caller are visible here.
     */
    public void setActivityInfoList(List<ActivityInfoListBean> activityInfoList) {
        this.activityInfoList = activityInfoList;
    }

    /**
     * Same as the activity list: the stored reference is returned as is, and it may be null.
     */
    public List<GuildPieEntry> getCatalogPercentageList() {
        return catalogPercentageList;
    }

    public void setCatalogPercentageList(List<GuildPieEntry> catalogPercentageList) {
        this.catalogPercentageList = catalogPercentageList;
    }

    public double getUpgradeContribute() {
        return upgradeContribute;
    }

    public void setUpgradeContribute(double upgradeContribute) {
        this.upgradeContribute = upgradeContribute;
    }

    /**
     * Static nested type for each activityInfoList entry, holding an image URL and an activity id
     * with no reference to an outer instance.
     */
    public static class ActivityInfoListBean {
        private String activityImgUrl;
        /**
         * Defaults to 0 if never set.
         */
        private long unionActivityId;

        public String getActivityImgUrl() {
            return activityImgUrl;
        }

        public void setActivityImgUrl(String activityImgUrl) {
            this.activityImgUrl = activityImgUrl;
        }

        public long getUnionActivityId() {
            return unionActivityId;
        }

        public void setUnionActivityId(long unionActivityId) {
            this.unionActivityId = unionActivityId;
        }
    }

}
