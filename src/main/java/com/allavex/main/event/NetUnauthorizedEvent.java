/*
 * A marker event with null content and flag 0, so its type alone tells subscribers what happened.
 */
package com.allavex.main.event;

import com.allavex.rxbus.IEvent;

public class NetUnauthorizedEvent implements IEvent{
    @Override
    public <T> T getContent() {
        return null;
    }

    @Override
    public int getFlag() {
        return 0;
    }
}
