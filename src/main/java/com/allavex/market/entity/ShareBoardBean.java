/*
 * An immutable share target: icon resource, label and a Type naming the channel, all fixed at
 * construction with no setters.
 */
package com.allavex.market.entity;

/**
 * One target of the share board.
 */
public class ShareBoardBean {
    public enum Type {
        WeChat, Moment, weibo, QQ, save_pic, copy_link
    }

    private final int resId;
    private final String name;
    private final Type type;

    public ShareBoardBean(int resId, String name, Type type) {
        this.resId = resId;
        this.name = name;
        this.type = type;
    }

    public int getResId() {
        return resId;
    }

    public String getName() {
        return name;
    }

    public Type getType() {
        return type;
    }
}
