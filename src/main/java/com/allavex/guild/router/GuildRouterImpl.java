/*
 * Gives other modules the guild screens through the GuildRouter interface, so they need no guild
 * classes of their own. Fragment getters build a new instance on each call, class getters return
 * an activity class for the caller to start, and the to methods start a ranking screen through
 * that activity's static launcher, passing the id unchanged.
 */
package com.allavex.guild.router;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.allavex.guild.activity.GuildActRankActivity;
import com.allavex.guild.activity.GuildRankActivity;
import com.allavex.guild.activity.PersonalActRankActivity;
import com.allavex.guild.activity.PersonalRankActivity;
import com.allavex.guild.fragment.GuildLeadFragment;
import com.allavex.guild.fragment.GuildMainFragment;
import com.allavex.router.GuildRouter;

import io.github.prototypez.appjoint.core.ServiceProvider;

@ServiceProvider
public class GuildRouterImpl implements GuildRouter {
    @Override
    public Fragment getGuildMainFragment() {
        // A new fragment on each call, so a caller that needs one instance must keep it itself.
        return new GuildMainFragment();
    }

    @Override
    public Fragment getGuildLeadFragment() {
        return new GuildLeadFragment();
    }

    @Override
    public Class<? extends Activity> getGuildRankActivityClass() {
        return GuildRankActivity.class;
    }

    /**
     * demandId is a personal activity id: opens that activity's ranking.
     */
    @Override
    public void toPersonalRankActivity(Context context, long demandId) {
        PersonalActRankActivity.toPersonalActRank(context, demandId);
    }

    @Override
    public void toGuildActRankActivity(Context context, long demandId) {
        // The id goes unchanged to GuildActRankActivity's own launcher.
        GuildActRankActivity.toGuildActRank(context, demandId);
    }

    @Override
    public Class<? extends Activity> getPersonalRankActivityClass() {
        return PersonalRankActivity.class;
    }
}
