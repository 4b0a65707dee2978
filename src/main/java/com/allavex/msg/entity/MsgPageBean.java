/*
 * Holds one item from the paged notification and account-change message lists that MsgApi returns.
 * The two list binders read from it: both show the title, brief text and creation time.
 * AccountChangeBinder uses accountChangeType to pick an icon. InformBinder uses informMessageType
 * and messageId to pick and open a detail screen.
 */
package com.allavex.msg.entity;

import com.allavex.net.LwBaseBean;

/**
 * 消息列表分页数据的bean
 */
public class MsgPageBean extends LwBaseBean {

    /**
     * Switched on in AccountChangeBinder, where a null value throws NullPointerException.
     */
    private String accountChangeType;
    private String contentBrief;
    /**
     * Milliseconds since the epoch, as convertTime in both binders reads it.
     */
    private long createTime;
    /**
     * Switched on in InformBinder against its COMMON, UNION_INVITE and ACTIVITY_REWARD constants.
     */
    private String informMessageType;
    /**
     * Passed on to the invite detail and message detail screens when the row is clicked.
     */
    private long messageId;
    private String title;

    public String getAccountChangeType() {
        return accountChangeType;
    }

    public void setAccountChangeType(String accountChangeType) {
        this.accountChangeType = accountChangeType;
    }

    public String getContentBrief() {
        return contentBrief;
    }

    public void setContentBrief(String contentBrief) {
        this.contentBrief = contentBrief;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getInformMessageType() {
        return informMessageType;
    }

    public void setInformMessageType(String informMessageType) {
        this.informMessageType = informMessageType;
    }

    public long getMessageId() {
        return messageId;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
