/*
 * Declares the user feature's routing contract. It returns the user fragment, opens login, exposes
 * activity classes, and defines user event codes.
 */
package com.allavex.router;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.allavex.rxbus.BaseEvent;

public interface UserRouter {
    Fragment getUserFragment();

    /**
     * 申请登录
     *
     * @param context context
     */
    void startLoginActivity(Context context);

    Class<? extends Activity> getLoginActivityClass();

    Class<? extends Activity> getSetPwdActivity();

    /**
     * Codes run from 0 to 2 and overlap GuildFlag's 0 and 1, so a code alone cannot identify its
     * event family.
     */
    final class UserFlag {

        public static final int FLAG_HAS_LOGGED = 0;
        public static final int FLAG_NOT_LOGGED = 1;
        public static final int FLAG_AVATAR_CHANGED = 2;

    }

    /**
     * Event that carries only a what code; its data is always null.
     */
    final class UserEvent extends BaseEvent {

        public UserEvent(int what) {
            super(what, null);
        }
    }

    Class<? extends Activity> getMyWalletActivityClass();
}
