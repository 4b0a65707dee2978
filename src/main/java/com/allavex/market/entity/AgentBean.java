/*
 * Mutable record that links a userId to a spuId under an agentRelId, with an agentPop value, a
 * boolean agentState and create and update times. It has getters and setters only, with no checks.
 */
package com.allavex.market.entity;

public class AgentBean {
    /**
     * agentPop is a double, so decimal amounts carry binary rounding when summed or compared.
     */
    private double agentPop;
    private long agentRelId;
    private boolean agentState;
    /**
     * createTime and updateTime are bare longs; nothing here fixes their unit or keeps updateTime
     * at or after createTime.
     */
    private long createTime;
    private long spuId;
    private long updateTime;
    private long userId;

    public double getAgentPop() {
        return agentPop;
    }

    public void setAgentPop(double agentPop) {
        this.agentPop = agentPop;
    }

    public long getAgentRelId() {
        return agentRelId;
    }

    public void setAgentRelId(long agentRelId) {
        this.agentRelId = agentRelId;
    }

    public boolean isAgentState() {
        return agentState;
    }

    public void setAgentState(boolean agentState) {
        this.agentState = agentState;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getSpuId() {
        return spuId;
    }

    public void setSpuId(long spuId) {
        this.spuId = spuId;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
