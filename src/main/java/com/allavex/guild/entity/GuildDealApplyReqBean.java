/*
 * Request data for reviewing a member's application: which application, which organization, and
 * the decision as a string.
 */
package com.allavex.guild.entity;

/**
 * 功能描述：  成员申请审核请求参数
 * <p/>
 */
public class GuildDealApplyReqBean {
    /**
     * Any string, including null, is stored as given, with no check against allowed decision
     * values in this class.
     */
    private String applyResult;
    /**
     * Both ids default to 0 if never set.
     */
    private long unionApplyId;
    private long unionId;

    public String getApplyResult() {
        return applyResult;
    }

    public void setApplyResult(String applyResult) {
        this.applyResult = applyResult;
    }

    public long getUnionApplyId() {
        return unionApplyId;
    }

    public void setUnionApplyId(long unionApplyId) {
        this.unionApplyId = unionApplyId;
    }

    public long getUnionId() {
        return unionId;
    }

    public void setUnionId(long unionId) {
        this.unionId = unionId;
    }
}
