/*
 * Holds the outcome of creating an organization, a success flag and an id, on top of what
 * LwBaseBean supplies.
 */
package com.allavex.guild.entity;

import com.allavex.net.LwBaseBean;

/**
 * 功能描述：   组织创建结果信息
 * <p/>
 */
public class GuildCreateRespBean extends LwBaseBean {
    private boolean result;
    /**
     * Defaults to 0 if never set, and nothing here ties its value to the result flag.
     */
    private long unionId;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public long getUnionId() {
        return unionId;
    }

    public void setUnionId(long unionId) {
        this.unionId = unionId;
    }
}
