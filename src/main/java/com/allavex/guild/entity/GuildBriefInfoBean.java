/*
 * Holds a guild's profile as returned by GuildApi.getGuildBriefInfo. It includes the join rules
 * (allowJoin, needCondition, needVerify and the conditionConsume threshold), chairman name, member
 * counts, grade level and name, and official flag. It also holds total contribution, head image,
 * id and name, reward ratio, ranking, the contribution needed for the next grade, and a list of
 * GuildPieEntry shares by category. The join-rule flags repeat those in GuildConditionsBean, but
 * the threshold here is a double rather than a long. All members are plain properties with no
 * checks between fields.
 */
package com.allavex.guild.entity;

import com.allavex.net.LwBaseBean;

import java.util.List;

public class GuildBriefInfoBean extends LwBaseBean {

    /**
     * 是否允许加入
     */
    private boolean allowJoin;

    /**
     * 会长名称
     */
    private String chairmanName;

    /**
     * 加入公会的消费金
     */
    private double conditionConsume;

    /**
     * 当前会员量
     */
    private int currentMemberNum;

    /**
     * 公会等级
     */
    private int gradeLevel;

    /**
     * 公会等级名称
     */
    private String gradeName;

    /**
     * 最大会员量
     */
    private int maxMemberNum;

    /**
     * 是否需要条件
     */
    private boolean needCondition;

    /**
     * 是否需要审核
     */
    private boolean needVerify;

    /**
     * 是否官方公会
     */
    private boolean official;

    /**
     * 总贡献值
     */
    private double totalContribution;

    /**
     * 公会头像地址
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
     * 公会分成
     */
    private float unionRewardRatio;

    /**
     * 公会排名
     */
    private int unionRanking;

    /**
     * 升级到下一级所需贡献
     */
    private double upgradeContribute;

    public boolean isAllowJoin() {
        return allowJoin;
    }

    public void setAllowJoin(boolean allowJoin) {
        this.allowJoin = allowJoin;
    }

    public String getChairmanName() {
        return chairmanName;
    }

    public void setChairmanName(String chairmanName) {
        this.chairmanName = chairmanName;
    }

    /**
     * This threshold is a double here but a long in GuildConditionsBean, so copying 99.5 across
     * with a cast truncates it to 99.
     */
    public double getConditionConsume() {
        return conditionConsume;
    }

    public void setConditionConsume(double conditionConsume) {
        this.conditionConsume = conditionConsume;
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

    public int getMaxMemberNum() {
        return maxMemberNum;
    }

    public void setMaxMemberNum(int maxMemberNum) {
        this.maxMemberNum = maxMemberNum;
    }

    /**
     * needCondition, needVerify and allowJoin are three independent flags. The bean does not
     * combine them, so deciding whether and how a user may join means reading all three.
     */
    public boolean isNeedCondition() {
        return needCondition;
    }

    public void setNeedCondition(boolean needCondition) {
        this.needCondition = needCondition;
    }

    public boolean isNeedVerify() {
        return needVerify;
    }

    public void setNeedVerify(boolean needVerify) {
        this.needVerify = needVerify;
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

    /**
     * The reward ratio is a float, unlike the double money fields, so it keeps only about seven
     * significant digits.
     */
    public float getUnionRewardRatio() {
        return unionRewardRatio;
    }

    public void setUnionRewardRatio(float unionRewardRatio) {
        this.unionRewardRatio = unionRewardRatio;
    }

    /**
     * The ranking is an int from the response; if it is never set it reads as 0.
     */
    public int getUnionRanking() {
        return unionRanking;
    }

    public void setUnionRanking(int unionRanking) {
        this.unionRanking = unionRanking;
    }

    /**
     * The contribution needed for the next grade is stored as received; the bean does not derive
     * it from totalContribution.
     */
    public double getUpgradeContribute() {
        return upgradeContribute;
    }

    public void setUpgradeContribute(double upgradeContribute) {
        this.upgradeContribute = upgradeContribute;
    }

    /**
     * Returns the stored list reference, which stays null if the field was never set. The field
     * itself is declared at the end of the class, after the accessors.
     */
    public List<GuildPieEntry> getCatalogPercentageList() {
        return catalogPercentageList;
    }

    public void setCatalogPercentageList(List<GuildPieEntry> catalogPercentageList) {
        this.catalogPercentageList = catalogPercentageList;
    }

    /**
     * 流水按类型占比
     */
    private List<GuildPieEntry> catalogPercentageList;
}
