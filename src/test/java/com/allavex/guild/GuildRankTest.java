/*
 * Covers the guild and personal leaderboards, each with the logged-in user's own entry in a header
 * and a search submitted with Enter. It also covers a guild home page whose join flow ends one of
 * three ways, depending on the guild's rules: refused, queued for approval, or joined at once.
 * Assertions read both the screen and the server's store rows.
 */
package com.allavex.guild;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.allavex.guild.activity.GuildHomePageActivity;
import com.allavex.guild.activity.GuildRankActivity;
import com.allavex.guild.activity.PersonalRankActivity;
import com.allavex.router.RouterServices;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.Collections;

import static com.allavex.guild.R.id;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The guild and personal leaderboards with search, and a guild's home page with the apply. */
public class GuildRankTest extends GuildTestBase {

    /**
     * Setting the text alone starts no search; the Enter key-down is what submits it.
     */
    private static void search(Activity activity, String text) {
        EditText search = activity.findViewById(id.et_search);
        search.setText(text);
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void guildRankingWithMyGuildAndSearch() {
        long chairman = user("13720000001", 0);
        long top = guild("榜首公会", chairman, "official", true);
        // With the chairman this makes two members, shown as 2/50 in the row and 2 in the header.
        member(top, user("13720000002", 0), "MEMBER", 2000000, 0);
        login("13720000001");
        Activity activity = open(RouterServices.sGuildRouter.getGuildRankActivityClass(), null);
        RecyclerView list = activity.findViewById(id.rv_content);

        await(() -> !column(list, id.tv_guild_name).isEmpty() && text(activity, id.tv_rank).equals("1"));
        assertEquals("榜首公会", column(list, id.tv_guild_name).get(0));
        assertEquals("+5%", column(list, id.tv_guild_addition).get(0));
        assertEquals("2/50", column(list, id.tv_guild_number).get(0));
        assertEquals("榜首公会", text(activity, id.tv_guild_name));
        assertEquals("2", text(activity, id.tv_total_people));
        assertEquals("+5%", text(activity, id.tv_addition));
        // The guild was created with the official flag, so its badge is shown.
        assertEquals(View.VISIBLE, activity.findViewById(id.tv_guild_official).getVisibility());

        search(activity, "没有这个公会");
        await(() -> column(list, id.tv_guild_name).isEmpty());
        // A partial name matches a single guild the server already holds, and id 20002 is what the
        // home page intent must carry.
        search(activity, "北极");
        await(() -> column(list, id.tv_guild_name).equals(Collections.singletonList("北极熊公会")));
        list.getChildAt(0).performClick();
        Intent next = nextStarted(activity);
        assertEquals(GuildHomePageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(20002, next.getLongExtra("guildId", 0));
    }

    private Activity homePage(long unionId) {
        Intent intent = new Intent().putExtra("guildId", unionId);
        return open(GuildHomePageActivity.class, intent);
    }

    /**
     * Waits for the leader's name so the guild has loaded before tapping join; join opens a popup
     * where the apply text is typed and then confirmed.
     */
    private static void applyFromHomePage(Activity activity, String text) {
        await(() -> !text(activity, id.tv_leader_name).isEmpty());
        click(activity, id.btn_join);
        ((EditText) popup().findViewById(id.et_apply_text)).setText(text);
        click(popup(), id.tv_confirm);
    }

    @Test
    public void homePageApplyJoinsAtOnceOrWaits() {
        long chairman = user("13720000003", 0);
        long open = guild("敞开公会", chairman);
        long verify = guild("审核公会", user("13720000004", 0), "needVerify", true);
        // Three join rules: none, approval required, and a minimum consumption of 1000.
        long strict = guild("门槛公会", user("13720000005", 0), "needCondition", true, "conditionConsume", 1000);

        long bear = login("13720000006");
        Activity strictPage = homePage(strict);
        // The new user falls short of the consumption rule: a failure toast, no membership, and
        // the page stays open.
        applyFromHomePage(strictPage, "我消费不够");
        awaitToast("申请加入公会失败");
        assertNull(row("members", "userId", bear));
        assertTrue(!strictPage.isFinishing());

        Activity verifyPage = homePage(verify);
        // With approval required the toast still reports success, but only an IN_APPLY application
        // with the text is stored, and no membership.
        applyFromHomePage(verifyPage, "请让我加入");
        awaitToast("申请加入公会成功");
        JsonObject application = row("unionApplies", "userId", bear);
        assertEquals("IN_APPLY", application.get("status").getAsString());
        assertEquals("请让我加入", application.get("applyText").getAsString());
        assertNull(row("members", "userId", bear));

        Activity openPage = homePage(open);
        // The open guild accepts even an empty apply text, adds the member at once and closes the
        // page.
        applyFromHomePage(openPage, "");
        assertEquals("敞开公会", text(openPage, id.tv_guild_name));
        assertEquals("用户0003", text(openPage, id.tv_leader_name));
        assertEquals("1/50", text(openPage, id.tv_guild_number));
        awaitToast("申请加入公会成功");
        assertTrue(openPage.isFinishing());
        assertEquals(open, row("members", "userId", bear).get("unionId").getAsLong());
        // the pending application elsewhere ends with the membership
        assertEquals("CANCELLED", row("unionApplies", "userId", bear).get("status").getAsString());

        // a member sees no join button
        login("13720000006");
        // Having joined the open guild, the user sees no join button even on the approval guild's
        // page.
        assertEquals(View.GONE, homePage(verify).findViewById(id.btn_join).getVisibility());
    }

    @Test
    public void personalRankingWithMyRankAndSearch() {
        // Contributions of 8000000 and 7000000 put the logged-in second user at rank 2.
        user("13720000007", 8000000);
        user("13720000008", 7000000);
        login("13720000008");
        Activity activity = open(RouterServices.sGuildRouter.getPersonalRankActivityClass(), null);
        RecyclerView list = activity.findViewById(id.rv_content);

        await(() -> column(list, id.tv_personal_name).size() > 2 && text(activity, id.tv_rank).equals("2"));
        assertEquals(Arrays.asList("用户0007", "用户0008"), column(list, id.tv_personal_name).subList(0, 2));
        // On the personal screen the header's tv_guild_name holds the user's own name.
        assertEquals("用户0008", text(activity, id.tv_guild_name));
        assertEquals("7000000", text(activity, id.tv_total_contribution));
        assertEquals("Lv1", text(activity, id.tv_level));
        assertEquals("+0%", text(activity, id.tv_addition));

        search(activity, "熊");
        // The search matches two users already in the store, and each row shows that user's guild.
        await(() -> column(list, id.tv_personal_name).equals(Arrays.asList("熊大", "熊二")));
        assertEquals("熊猫公会", column(list, id.tv_guild_name).get(0));
        assertTrue(activity instanceof PersonalRankActivity);
    }
}
