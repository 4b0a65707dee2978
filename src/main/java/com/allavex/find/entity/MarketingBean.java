/*
 * Holds one list row's server fields plus state the client may change. collect, collectCount,
 * sendCount and agentCourse have setters, so a row can be updated in place, for example from a
 * collect answer carrying the new state and count, while the other fields stay as received.
 */
package com.allavex.find.entity;

/**
 * One marketing item (article, picture or info) of a list; collect is this user's state.
 */
public class MarketingBean {

    private long itemId;
    private String title;
    private String imgUrl;
    private String shopName;
    private String shopLogoUrl;
    private boolean newItem;
    /**
     * collect and collectCount go together: set both from the same answer so the shown state and
     * the number agree.
     */
    private boolean collect;
    private int collectCount;
    /**
     * Has a setter, unlike the read-only fields above, so the row can show a changed forward
     * count.
     */
    private int sendCount;
    /**
     * Set by the client for agent-class rows (no collect button).
     */
    private boolean agentCourse;

    public long getItemId() {
        return itemId;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopLogoUrl() {
        return shopLogoUrl;
    }

    public boolean isNewItem() {
        return newItem;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    public int getSendCount() {
        return sendCount;
    }

    public void setSendCount(int sendCount) {
        this.sendCount = sendCount;
    }

    public boolean isAgentCourse() {
        return agentCourse;
    }

    public void setAgentCourse(boolean agentCourse) {
        this.agentCourse = agentCourse;
    }
}
