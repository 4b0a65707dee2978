/*
 * Carries a spuId and the boolean agentState to apply to it, a subset of AgentBean's fields, with
 * getters and setters only.
 */
package com.allavex.market.entity;

public class AgentReqBean {
    private boolean agentState;
    private long spuId;

    public boolean isAgentState() {
        return agentState;
    }

    public void setAgentState(boolean agentState) {
        this.agentState = agentState;
    }

    public long getSpuId() {
        return spuId;
    }

    public void setSpuId(long spuId) {
        this.spuId = spuId;
    }
}
