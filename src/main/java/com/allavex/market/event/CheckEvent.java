package com.allavex.market.event;

import com.allavex.rxbus.BaseEvent;

/**
 * 选中通知事件
 */

public class CheckEvent extends BaseEvent {

    /**
     * flag is one of the three FLAG_ constants; no message is carried by the one-argument
     * constructor.
     */
    public static final int FLAG_ALL_CHECKED = 1;

    public static final int FLAG_CHECK = 2;

    public static final int FLAG_UNCHECK = 3;

    public CheckEvent(int flag) {
        this(flag, null);
    }

    public CheckEvent(int flag, Object msg) {
        super(flag, msg);
    }
}
