/*
 * Declares the guild feature's routing contract. It returns fragments, opens rank screens for a
 * demand id, exposes activity classes, and defines a guild event and its flag codes.
 */
package com.allavex.router;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.allavex.rxbus.BaseEvent;

public interface GuildRouter {
    Fragment getGuildMainFragment();
    Fragment getGuildLeadFragment();

    Class<? extends Activity> getGuildRankActivityClass();

    /**
     * 跳转到个人活动排名
     * @param demandId
     */
    void toPersonalRankActivity(Context context, long demandId);

    /**
     * 跳转到公会活动排名界面
     * @param demandId
     */
    void toGuildActRankActivity(Context context, long demandId);

    Class<? extends Activity> getPersonalRankActivityClass();

    /**
     * Event that carries only a what code; the data passed to BaseEvent is always null.
     */
    final class GuildEvent extends BaseEvent {
        public GuildEvent(int what) {
            super(what, null);
        }
    }

    final class GuildFlag {

        /**
         * Membership codes 0 and 1 overlap UserFlag's values, so a code is only meaningful
         * together with its event type.
         */
        public static final int FLAG_IN_GUILD = 0;
        public static final int FLAG_NOT_IN_GUILD = 1;
    }
}
