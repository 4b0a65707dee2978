/*
 * A plain holder for one activity's status, start and end times, name and image URL, which are all
 * set through one constructor and changed through setters. Unlike ActDetailBean it keeps the
 * status as an int.
 */
package com.allavex.find.entity;

public class ActivitiyBean {
    private int activitiesStatus;
    /**
     * The start and end times are boxed Long values, so they can be null, and unboxing a null one
     * into a long throws NullPointerException.
     */
    private Long timeStart;
    private Long timeEnd;
    private String activitiesName;
    private String activitiesImgUrl;

    /**
     * This is the only constructor and it takes every field, so there is no no-argument
     * constructor for creating an empty instance.
     */
    public ActivitiyBean(int activitiesStatus, Long timeStart, Long timeEnd, String activitiesName, String activitiesImgUrl) {
        this.activitiesStatus = activitiesStatus;
        this.timeStart = timeStart;
        this.timeEnd = timeEnd;
        this.activitiesName = activitiesName;
        this.activitiesImgUrl = activitiesImgUrl;
    }

    public int getActivitiesStatus() {
        return activitiesStatus;
    }

    public void setActivitiesStatus(int activitiesStatus) {
        this.activitiesStatus = activitiesStatus;
    }

    public Long getTimeStart() {
        return timeStart;
    }

    public void setTimeStart(Long timeStart) {
        this.timeStart = timeStart;
    }

    public Long getTimeEnd() {
        return timeEnd;
    }

    public void setTimeEnd(Long timeEnd) {
        this.timeEnd = timeEnd;
    }

    public String getActivitiesName() {
        return activitiesName;
    }

    public void setActivitiesName(String activitiesName) {
        this.activitiesName = activitiesName;
    }

    public String getActivitiesImgUrl() {
        return activitiesImgUrl;
    }

    public void setActivitiesImgUrl(String activitiesImgUrl) {
        this.activitiesImgUrl = activitiesImgUrl;
    }
}
