/*
 * Holds one join application from the page returned by GuildApi.getGuildApplyList: its state
 * string, the applicant's spending total, nickname and avatar address, and the application's own
 * id.
 */
package com.allavex.guild.entity;

import com.allavex.net.LwBaseBean;

/**
 * 加入申请返回实体类
 */

public class GuildApplyRespBean extends LwBaseBean {

    /**
     * applyState : SUCCESS
     * consumeSum : 0
     * nickname : string
     * unionApplyId : 0
     * headAddress :
     */

    private String applyState;
    /**
     * consumeSum is a double, while GuildConditionsBean stores its threshold as a long, so
     * comparing the two needs a conversion.
     */
    private double consumeSum;
    private String nickname;
    private long unionApplyId;
    private String headAddress;

    public String getApplyState() {
        return applyState;
    }

    public void setApplyState(String applyState) {
        this.applyState = applyState;
    }

    public double getConsumeSum() {
        return consumeSum;
    }

    public void setConsumeSum(double consumeSum) {
        this.consumeSum = consumeSum;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * unionApplyId identifies the application itself, not the guild or the user.
     */
    public long getUnionApplyId() {
        return unionApplyId;
    }

    public void setUnionApplyId(long unionApplyId) {
        this.unionApplyId = unionApplyId;
    }

    public String getHeadAddress() {
        return headAddress;
    }

    public void setHeadAddress(String headAddress) {
        this.headAddress = headAddress;
    }
}
