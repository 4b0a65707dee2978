/*
 * Holds the detail of a guild invite message, returned by MsgApi.getInviteDetail for a message id.
 * The outer fields repeat the message's own summary: brief text, creation time, id and title. The
 * nested GuildInfoBean holds the inviting guild's profile: name, head image, chairman, member
 * counts, grade, contribution, percentage and ranking. The class stores values only, with plain
 * getters and setters and no checks or conversions.
 */
package com.allavex.msg.entity;

import com.allavex.net.LwBaseBean;

/**
 * 说明：邀请消息详情响应bean
 */
public class GuildInviteRespBean extends LwBaseBean {
    /**
     * Short text of the invite message, the same kind of summary MsgPageBean carries in
     * contentBrief.
     */
    private String contentBrief;
    private long createTime;
    /**
     * The same long id passed as the messageId query parameter of getInviteDetail.
     */
    private long messageId;
    private String title;
    /**
     * Nested guild profile; it stays null until set, so readers should check it before use.
     */
    private GuildInfoBean unionBriefWebVO;

    public String getContentBrief() {
        return contentBrief;
    }

    public void setContentBrief(String contentBrief) {
        this.contentBrief = contentBrief;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getMessageId() {
        return messageId;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public GuildInfoBean getUnionBriefWebVO() {
        return unionBriefWebVO;
    }

    public void setUnionBriefWebVO(GuildInfoBean unionBriefWebVO) {
        this.unionBriefWebVO = unionBriefWebVO;
    }

    /**
     * Static nested, so it can be created without an outer response instance.
     */
    public static class GuildInfoBean {
        /**
         * Boolean flag with the getter named isOfficial, following the bean convention for
         * booleans.
         */
        private boolean official;
        private String unionHeadImgUrl;
        private String unionName;
        private String chairmanName;
        /**
         * Current and maximum member counts are stored separately; nothing here keeps current at
         * or below maximum.
         */
        private int currentMemberNum;
        private int gradeLevel;
        private String gradeName;
        private int maxMemberNum;
        /**
         * Contribution totals are doubles kept as given, with no rounding or formatting applied in
         * this class.
         */
        private double totalContribution;
        /**
         * Long guild id, distinct from the message id held by the outer class.
         */
        private long unionId;
        /**
         * Stored as received; no scaling between fraction and percent is done here.
         */
        private double unionPercentage;
        private int unionRanking;
        private double upgradeContribute;

        public boolean isOfficial() {
            return official;
        }

        public void setOfficial(boolean official) {
            this.official = official;
        }

        public String getUnionHeadImgUrl() {
            return unionHeadImgUrl;
        }

        public void setUnionHeadImgUrl(String unionHeadImgUrl) {
            this.unionHeadImgUrl = unionHeadImgUrl;
        }

        public String getUnionName() {
            return unionName;
        }

        public void setUnionName(String unionName) {
            this.unionName = unionName;
        }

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

        public int getMaxMemberNum() {
            return maxMemberNum;
        }

        public void setMaxMemberNum(int maxMemberNum) {
            this.maxMemberNum = maxMemberNum;
        }

        public double getTotalContribution() {
            return totalContribution;
        }

        public void setTotalContribution(double totalContribution) {
            this.totalContribution = totalContribution;
        }

        public long getUnionId() {
            return unionId;
        }

        public void setUnionId(long unionId) {
            this.unionId = unionId;
        }

        public double getUnionPercentage() {
            return unionPercentage;
        }

        public void setUnionPercentage(double unionPercentage) {
            this.unionPercentage = unionPercentage;
        }

        public int getUnionRanking() {
            return unionRanking;
        }

        public void setUnionRanking(int unionRanking) {
            this.unionRanking = unionRanking;
        }

        public double getUpgradeContribute() {
            return upgradeContribute;
        }

        public void setUpgradeContribute(double upgradeContribute) {
            this.upgradeContribute = upgradeContribute;
        }
    }
}
