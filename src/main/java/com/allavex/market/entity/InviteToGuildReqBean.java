/*
 * Carries an inviteUserId and an inviteState, where inviteState is a free string with no fixed set
 * of values here; the class has getters and setters only.
 */
package com.allavex.market.entity;

public class InviteToGuildReqBean {

    private String inviteState;
    private long inviteUserId;

    public String getInviteState() {
        return inviteState;
    }

    public void setInviteState(String inviteState) {
        this.inviteState = inviteState;
    }

    public long getInviteUserId() {
        return inviteUserId;
    }

    public void setInviteUserId(long inviteUserId) {
        this.inviteUserId = inviteUserId;
    }
}
