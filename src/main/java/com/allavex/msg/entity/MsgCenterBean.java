package com.allavex.msg.entity;

/**
 * Unread count of one message category (INFORM or ACCOUNT_CHANGE).
 */
public class MsgCenterBean {

    private String messageType;
    private int unreadCount;

    public String getMessageType() {
        return messageType;
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
