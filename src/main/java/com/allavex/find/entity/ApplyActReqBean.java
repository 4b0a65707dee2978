/*
 * Request body for both apply POST calls in ActivitiesApi, holding a union and a personal activity
 * id. Whichever id is left unset stays 0.
 */
package com.allavex.find.entity;

public class ApplyActReqBean {

    /**
     * 群组活动id
     */
    private long unionActivityId;
    /**
     * 个人活动id
     */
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
