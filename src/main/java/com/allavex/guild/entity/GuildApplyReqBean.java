/*
 * Request body for GuildApi.joinGuild, carrying the target guild id and an applyState string such
 * as the IN_APPLY value in its sample. Unlike the response beans, it does not extend LwBaseBean.
 */
package com.allavex.guild.entity;

/**
 * 加入申请发送实体类
 */

public class GuildApplyReqBean {
    /**
     * applyState : IN_APPLY
     * unionId : 0
     */

    private String applyState;
    private long unionId;

    public String getApplyState() {
        return applyState;
    }

    public void setApplyState(String applyState) {
        this.applyState = applyState;
    }

    public long getUnionId() {
        return unionId;
    }

    public void setUnionId(long unionId) {
        this.unionId = unionId;
    }
}
