/*
 * Holds one AppJoint-resolved implementation per router interface for global static access.
 */
package com.allavex.router;

import io.github.prototypez.appjoint.AppJoint;

public class RouterServices {
    /**
     * Every lookup runs once, when this class is first initialized; the fields are public and
     * non-final, so any caller can reassign them.
     */
    public static FindRouter sFindRouter = AppJoint.service(FindRouter.class);
    public static MarketRouter sMarketRouter = AppJoint.service(MarketRouter.class);
    public static GuildRouter sGuildRouter = AppJoint.service(GuildRouter.class);
    public static MsgRouter sMsgRouter = AppJoint.service(MsgRouter.class);
    public static UserRouter sUserRouter = AppJoint.service(UserRouter.class);
    public static AppRouter sAppRouter = AppJoint.service(AppRouter.class);
}
