/*
 * Holds the detail of one activity as returned by both the personal and the union detail
 * endpoints. For that reason it carries a personal and a union activity id next to the general
 * activityId. All fields are plain values with getters and setters, and it extends LwBaseBean.
 */
package com.allavex.find.entity;

import com.allavex.net.LwBaseBean;

import java.util.List;

public class ActDetailBean extends LwBaseBean {

    /**
     * 活动id
     */
    private long activityId;
    /**
     * 活动状态
     */
    private String activityStatus;
    /**
     * 报名参加人数
     */
    private int applyMemberNum;
    /**
     * 参与人的头像地址
     */
    private List<String> headAddressList;
    /**
     * 个人活动id
     */
    private long personalActivityId;
    /**
     * 产品
     */
    private RelatedSpuBean relatedSpu;
    /**
     * 是否报名
     */
    private boolean sign;
    /**
     * 商品spuId
     */
    private long spuId;
    /**
     * 群组活动id
     */
    private long unionActivityId;

    public long getActivityId() {
        return activityId;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public String getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(String activityStatus) {
        this.activityStatus = activityStatus;
    }

    /**
     * This member count is kept separately from headAddressList, and nothing here ties the count
     * to the list's size.
     */
    public int getApplyMemberNum() {
        return applyMemberNum;
    }

    public void setApplyMemberNum(int applyMemberNum) {
        this.applyMemberNum = applyMemberNum;
    }

    /**
     * RelatedSpuBean here is the top-level class in this package, not the nested
     * MarketingDetailBean.RelatedSpuBean, so its spuId is a double and it carries
     * unionRewardRatio.
     */
    public RelatedSpuBean getRelatedSpu() {
        return relatedSpu;
    }

    public void setRelatedSpu(RelatedSpuBean relatedSpu) {
        this.relatedSpu = relatedSpu;
    }

    /**
     * The sign field is a primitive, so it reads false whenever it was never set.
     */
    public boolean isSign() {
        return sign;
    }

    public void setSign(boolean sign) {
        this.sign = sign;
    }

    public long getSpuId() {
        return spuId;
    }

    public void setSpuId(long spuId) {
        this.spuId = spuId;
    }

    public long getUnionActivityId() {
        return unionActivityId;
    }

    public void setUnionActivityId(long unionActivityId) {
        this.unionActivityId = unionActivityId;
    }

    /**
     * Returns null if the list was never set, because no empty list is substituted.
     */
    public List<String> getHeadAddressList() {
        return headAddressList;
    }

    public void setHeadAddressList(List<String> headAddressList) {
        this.headAddressList = headAddressList;
    }

    public long getPersonalActivityId() {
        return personalActivityId;
    }

    public void setPersonalActivityId(long personalActivityId) {
        this.personalActivityId = personalActivityId;
    }
}
