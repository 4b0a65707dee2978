/*
 * Carries a guild's join conditions in both directions: GuildApi.getGuildConditions returns it,
 * and setGuildConditions sends it as the request body. It holds whether joining is allowed,
 * whether a spending condition applies and its threshold, whether applications need approval, and
 * the guild id.
 */
package com.allavex.guild.entity;

import com.allavex.net.LwBaseBean;

/**
 * 加入条件实体
 */

public class GuildConditionsBean extends LwBaseBean {

    /**
     * allowJoin : true
     * conditionConsume : 0
     * needCondition : true
     * needVerify : true
     * unionId : 0
     */

    private boolean allowJoin;
    private long conditionConsume;
    private boolean needCondition;
    private boolean needVerify;
    private long unionId;

    public boolean isAllowJoin() {
        return allowJoin;
    }

    public void setAllowJoin(boolean allowJoin) {
        this.allowJoin = allowJoin;
    }

    /**
     * The threshold is a whole-number long here, while GuildBriefInfoBean reports the same setting
     * as a double.
     */
    public long getConditionConsume() {
        return conditionConsume;
    }

    public void setConditionConsume(long conditionConsume) {
        this.conditionConsume = conditionConsume;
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

    /**
     * When sent to setGuildConditions, this is the only field in the body that names the guild,
     * because that call has no query parameters.
     */
    public long getUnionId() {
        return unionId;
    }

    public void setUnionId(long unionId) {
        this.unionId = unionId;
    }
}
