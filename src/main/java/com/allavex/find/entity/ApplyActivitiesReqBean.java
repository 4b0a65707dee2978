/*
 * Holds the same two activity ids as ApplyActReqBean with the same accessors, but no method in
 * ActivitiesApi takes it as a body.
 */
package com.allavex.find.entity;

public class ApplyActivitiesReqBean {
    private long unionActivityId;
    private long personalActivityId;

    public long getUnionActivityId() {
        return unionActivityId;
    }

    public void setUnionActivityId(long unionActivityId) {
        this.unionActivityId = unionActivityId;
    }

    public long getPersonalActivityId() {
        return personalActivityId;
    }

    public void setPersonalActivityId(long personalActivityId) {
        this.personalActivityId = personalActivityId;
    }
}
