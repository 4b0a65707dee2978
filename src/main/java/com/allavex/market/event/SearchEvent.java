package com.allavex.market.event;

import com.allavex.rxbus.BaseEvent;

/**
 * 搜索事件
 */

public class SearchEvent extends BaseEvent {

    public static final int FLAG_TO_SEARCH = 1;

    /**
     * Shortcut using FLAG_TO_SEARCH, the only flag this event defines.
     */
    public SearchEvent(Object msg) {
        this(FLAG_TO_SEARCH, msg);
    }

    public SearchEvent(int flag, Object msg) {
        super(flag, msg);
    }
}
