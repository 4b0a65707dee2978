/*
 * Settings view of one organization: join permission, application count, whether conditions or
 * verification are required, plus notice, head image URL, id and name. It extends LwBaseBean and
 * only stores values, and no setter checks or combines them.
 */
package com.allavex.guild.entity;

import com.allavex.net.LwBaseBean;

public class GuildSettingRespBean extends LwBaseBean {
    /**
     * The three booleans are independent, and nothing here makes needCondition or needVerify
     * depend on allowJoin.
     */
    private boolean allowJoin;
    /**
     * An int that defaults to 0, and negative values are not rejected.
     */
    private int applyCount;
    private boolean needCondition;
    private boolean needVerify;
    private String notice;
    /**
     * Stored as a plain string that the class does not parse or check as a URL.
     */
    private String unionHeadImgUrl;
    /**
     * Defaults to 0 if never set.
     */
    private long unionId;
    private String unionName;

    public boolean isAllowJoin() {
        return allowJoin;
    }

    public void setAllowJoin(boolean allowJoin) {
        this.allowJoin = allowJoin;
    }

    public int getApplyCount() {
        return applyCount;
    }

    public void setApplyCount(int applyCount) {
        this.applyCount = applyCount;
    }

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

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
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
}
