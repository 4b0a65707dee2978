/*
 * Checks the two rankings inside one activity: guilds ranked by their members' summed scores in a
 * guild activity, and users ranked in a personal activity. Each test writes score rows straight
 * into the server's store, logs in, and starts the screen through the guild router or with an
 * explicit intent. It then waits until both the list and the logged-in user's header are filled
 * before asserting.
 */
package com.allavex.guild;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.allavex.guild.activity.GuildActRankActivity;
import com.allavex.guild.activity.GuildHomePageActivity;
import com.allavex.guild.activity.MyGuildActRankActivity;
import com.allavex.guild.activity.PersonalActRankActivity;
import com.allavex.guild.activity.PersonalActivitiesRankActivity;
import com.allavex.router.RouterServices;

import org.junit.Test;

import java.util.Arrays;

import static com.allavex.guild.R.id;
import static com.allavex.server.AgentBearServer.obj;
import static org.junit.Assert.assertEquals;

/** Rankings inside one guild activity or one personal activity, reached through the guild router. */
public class GuildActRankTest extends GuildTestBase {

    /**
     * Inserts one score row built from alternating keys and values, under the store's lock.
     */
    private static void score(String table, Object... row) {
        synchronized (store()) {
            store().insert(table, obj(row));
        }
    }

    @Test
    public void guildActivityRankingAndMyGuildsMembers() {
        long chairman = user("13740000001", 0);
        long bear = user("13740000002", 0);
        long unionId = guild("冲榜公会", chairman, "official", true);
        member(unionId, bear, "MEMBER", 0, 0);
        long rival = guild("对手公会", user("13740000005", 0));
        // Activity 501 has two guilds: the rival sums to 1 order and 50, ours to 2 + 9 = 11 orders
        // and 400 + 90000 = 90400, so ours must rank first.
        score("unionActivityUnions", "unionActivityId", 501, "unionId", rival);
        score("unionActivityMembers", "unionActivityId", 501, "unionId", rival, "userId", user("13740000005", 0), "orderCount", 1, "totalContribution", 50.0);
        score("unionActivityUnions", "unionActivityId", 501, "unionId", unionId);
        score("unionActivityMembers", "unionActivityId", 501, "unionId", unionId, "userId", chairman, "orderCount", 2, "totalContribution", 400.0);
        score("unionActivityMembers", "unionActivityId", 501, "unionId", unionId, "userId", bear, "orderCount", 9, "totalContribution", 90000.0);
        login("13740000001");
        // A bare activity to start from, so the router's start is captured as an intent.
        Activity from = open(Activity.class, null);
        RouterServices.sGuildRouter.toGuildActRankActivity(from, 501);
        Intent started = nextStarted(from);
        assertEquals(501, started.getLongExtra("guildActId", 0));
        Activity activity = open(GuildActRankActivity.class, started);
        RecyclerView list = activity.findViewById(id.rv_content);

        // The list and the header load separately, so the wait covers both the rows and the
        // header's rank.
        await(() -> column(list, id.tv_guild_name).size() >= 2 && text(activity, id.tv_rank).equals("1"));
        assertEquals(Arrays.asList("冲榜公会", "对手公会"), column(list, id.tv_guild_name).subList(0, 2));
        // The row shows the contribution as a decimal, 90400.0, while the header shows 90400 with
        // no fraction.
        assertEquals(Arrays.asList("11单", "90400.0"), Arrays.asList(column(list, id.tv_order_sum).get(0), column(list, id.tv_contribution).get(0)));
        assertEquals("冲榜公会", text(activity, id.tv_guild_name));
        assertEquals("2", text(activity, id.tv_total_people));
        assertEquals("11", text(activity, id.tv_order_sum));
        assertEquals("90400", text(activity, id.tv_total_contribution));

        // The arrow beside the header opens the members ranking of the user's own guild, named in
        // the extra.
        click(activity, id.iv_guild_go);
        Intent mine = nextStarted(activity);
        assertEquals("冲榜公会", mine.getStringExtra("guildName"));
        Activity members = open(MyGuildActRankActivity.class, mine);
        RecyclerView memberList = members.findViewById(id.rv_content);
        await(() -> column(memberList, id.tv_name).size() == 2);
        // Members are ordered by contribution: 90000 before 400.
        assertEquals(Arrays.asList("用户0002", "用户0001"), column(memberList, id.tv_name));
        assertEquals(Arrays.asList("9单", "2单"), column(memberList, id.tv_order_sum));

        list.getChildAt(0).performClick();
        assertEquals(GuildHomePageActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void personalActivityRankingWithMyPlace() {
        long runner = user("13740000003", 0);
        score("personalActivityUsers", "personalActivityId", 401, "userId", user("13740000006", 0), "orderCount", 1, "totalContribution", 10.0);
        // 5000 outranks 10, so the logged-in runner is first in the list and ranked 1 in the
        // header.
        score("personalActivityUsers", "personalActivityId", 401, "userId", runner, "orderCount", 4, "totalContribution", 5000.0);
        login("13740000003");
        Activity from = open(Activity.class, null);
        RouterServices.sGuildRouter.toPersonalRankActivity(from, 401);
        Activity activity = open(PersonalActRankActivity.class, nextStarted(from));
        RecyclerView list = activity.findViewById(id.rv_content);

        await(() -> column(list, id.tv_name).size() >= 2 && text(activity, id.tv_rank).equals("1"));
        assertEquals(Arrays.asList("用户0003", "用户0006"), column(list, id.tv_name).subList(0, 2));
        assertEquals(Arrays.asList("1", "2"), column(list, id.tv_rank).subList(0, 2));
        assertEquals("4", text(activity, id.tv_order_sum));
        assertEquals("Lv1", text(activity, id.tv_level));

        // a user who does not take part has no place
        login("13740000004");
        // Opened directly with the id as a long extra; a rank and contribution of 0 mark a user
        // with no place.
        Activity outsider = open(PersonalActRankActivity.class, new Intent().putExtra("personalActId", 401L));
        await(() -> text(outsider, id.tv_rank).equals("0"));
        assertEquals("0", text(outsider, id.tv_total_contribution));

        // Only checks that this screen can be set up with an empty intent; nothing on it is
        // asserted.
        open(PersonalActivitiesRankActivity.class, new Intent());
    }
}
