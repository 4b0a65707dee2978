package com.allavex.find.entity;

/**
 * One row of the personal or guild activity list; only the id of its kind is set.
 */
public class ActBean {

    private long personalActivityId;
    private long unionActivityId;
    private String activityTitle;
    private String activityImgUrl;
    /**
     * Epoch milliseconds.
     */
    private long beginTime;
    private long endTime;
    /**
     * UNOPEN, PROCESS, FINISHED or ACCOUNTED.
     */
    private String activityStatus;
    /**
     * The user (personal) or the user's guild (guild) has applied.
     */
    private boolean sign;
    /**
     * Milliseconds left while PROCESS.
     */
    private long countDownStamp;

    public long getPersonalActivityId() {
        return personalActivityId;
    }

    public long getUnionActivityId() {
        return unionActivityId;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public String getActivityImgUrl() {
        return activityImgUrl;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getActivityStatus() {
        return activityStatus;
    }

    public boolean isSign() {
        return sign;
    }

    public void setSign(boolean sign) {
        this.sign = sign;
    }

    public long getCountDownStamp() {
        return countDownStamp;
    }
}
