/*
 * RxBus event whose flag says either that new join applications were seen or that guild settings
 * changed.
 */
package com.allavex.guild.event;

import com.allavex.rxbus.BaseEvent;

public class GuildSettingEvent extends BaseEvent {

    public final static int FLAG_NEW_APPLY_CHECKED = 0;
    //设置改变
    public final static int FLAG_SET_CHANGED = 1;

    public GuildSettingEvent(int flag) {
        super(flag, null);
    }
}
