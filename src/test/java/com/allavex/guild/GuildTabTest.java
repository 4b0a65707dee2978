/*
 * Robolectric tests of the guild tab fragments, hosted in a plain AppCompatActivity by
 * GuildTestBase.host. The fragments come from RouterServices.sGuildRouter or are built directly.
 * The tests cover three cases: a user in no guild creating one from the lead screen, a member
 * reading the guild home and its two contribution rankings before quitting, and the chairman's
 * menu icon showing a red dot while applications are unread. The checks combine view text, popup
 * contents, toasts, UserStatusManager's stored guild state and rows in the server's store.
 */
package com.allavex.guild;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.allavex.guild.activity.GuildApplyListActivity;
import com.allavex.guild.activity.GuildRankActivity;
import com.allavex.guild.activity.GuildSettingActivity;
import com.allavex.guild.entity.GuildPieEntry;
import com.allavex.guild.fragment.GuildLeadFragment;
import com.allavex.guild.fragment.GuildMainFragment;
import com.allavex.guild.widget.RedDotDrawable;
import com.allavex.main.manager.UserStatusManager;
import com.allavex.router.GuildRouter;
import com.allavex.router.RouterServices;
import com.allavex.rxbus.RxBus;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.allavex.guild.R.id;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The guild tab: the lead screen for a user in no guild, my guild's home for a member. */
public class GuildTabTest extends GuildTestBase {

    @Test
    public void leadScreenCreatesAGuildOrGoesToTheRanking() {
        long userId = login("13710000001");
        List<Integer> events = new ArrayList<>();
        // Creating a guild is expected to post FLAG_IN_GUILD once on the bus.
        RxBus.getInstance().register(this).ofType(GuildRouter.GuildEvent.class).subscribe(e -> events.add(e.getFlag()));
        Object lead = RouterServices.sGuildRouter.getGuildLeadFragment();
        AppCompatActivity activity = host((GuildLeadFragment) lead);
        View root = activity.findViewById(android.R.id.content);

        click(root, id.cv_create_guild);
        // popup() returns the content of the latest PopupWindow, which here is the create-guild
        // dialog.
        View popup = popup();
        ((EditText) popup.findViewById(id.et_guild_name)).setText("   ");
        click(popup, id.tv_create);
        assertEquals("[请输入公会名]", toast());

        ((EditText) popup.findViewById(id.et_guild_name)).setText("熊熊公会");
        click(popup, id.tv_create);
        awaitToast("创建公会成功");
        // The creator's membership row must be CHAIRMAN, and UserStatusManager must store the same
        // unionId the server gave the new guild.
        JsonObject member = row("members", "userId", userId);
        assertEquals("CHAIRMAN", member.get("memberType").getAsString());
        assertTrue(UserStatusManager.isInGuild());
        assertEquals(member.get("unionId").getAsLong(), UserStatusManager.getGuildId());
        assertEquals(Arrays.asList(GuildRouter.GuildFlag.FLAG_IN_GUILD), events);

        click(root, id.cv_join_guild);
        // The join card opens the ranking screen with noGuildInfo set to true.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GuildRankActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("noGuildInfo", false));
        RxBus.getInstance().unregister(this);
    }

    @Test
    public void memberSeesHisGuildAndQuits() {
        long chairman = user("13710000002", 0);
        long bear = user("13710000003", 0);
        long fox = user("13710000004", 0);
        long unionId = guild("狐熊公会", chairman);
        // Totals of 500 and 300 with today's amounts of 10 and 40 give distinct orders for the two
        // rankings.
        member(unionId, bear, "MEMBER", 500, 10);
        member(unionId, fox, "MEMBER", 300, 40);
        login("13710000003");
        GuildMainFragment fragment = (GuildMainFragment) RouterServices.sGuildRouter.getGuildMainFragment();
        View root = host(fragment).findViewById(android.R.id.content);

        await(() -> text(root, id.tv_guild_name).equals("狐熊公会"));
        // Three members (chairman, bear and fox) against the default maxMemberNum of 50.
        assertEquals("3/50", text(root, id.tv_guild_number));
        // The totals add up as 500 + 300 + 0 = 800, and today's amounts as 10 + 40 + 0 = 50.
        assertEquals("800", text(root, id.tv_all_summary));
        assertEquals("50", text(root, id.tv_today_summary));
        // The default unionPercentage of 0.02 is shown as a whole percentage.
        assertEquals("2%", text(root, id.tv_addition));
        assertEquals("公告狐熊公会", text(root, id.tv_announcement));
        assertEquals("Lv1 青铜", text(root, id.tv_guild_level));
        // The pie view's entries are read from its private mPieLists field by reflection.
        List<GuildPieEntry> pie = ReflectionHelpers.getField(root.findViewById(id.pieView), "mPieLists");
        assertEquals(60f, pie.get(0).getPercentage(), 0);
        assertEquals(40f, pie.get(1).getPercentage(), 0);
        click(root, id.tv_more);
        assertEquals(View.VISIBLE, root.findViewById(id.pieView).getVisibility());

        // today's ranking first, then the all-time one
        await(() -> column(todayList(fragment, 0), id.tv_name).size() == 3);
        assertEquals(Arrays.asList("用户0004", "用户0003", "用户0002"), column(todayList(fragment, 0), id.tv_name));
        click(root, id.tv_contribution_all);
        assertTrue(root.findViewById(id.tv_contribution_all).isSelected());
        await(() -> column(todayList(fragment, 1), id.tv_name).size() == 3);
        // The all-time ranking orders them by totalContribution, 500, then 300, then 0, and shows
        // those amounts.
        assertEquals(Arrays.asList("用户0003", "用户0004", "用户0002"), column(todayList(fragment, 1), id.tv_name));
        assertEquals(Arrays.asList("500", "300", "0"), column(todayList(fragment, 1), id.tv_contribution));
        // Switching tabs hides the today fragment rather than removing it, so todayList can still
        // reach both.
        assertTrue(fragment.getChildFragmentManager().getFragments().get(0).isHidden());

        // a change of mind first
        click(root, id.iv_guild_menu);
        click(popup(), id.tv_quit_guild);
        click(popup(), id.tv_cancel);
        assertNotNull(row("members", "userId", bear));
        click(root, id.iv_guild_menu);
        click(popup(), id.tv_quit_guild);
        click(popup(), id.tv_confirm);
        awaitToast("退出公会成功");
        assertNull(row("members", "userId", bear));
        assertFalse(UserStatusManager.isInGuild());
    }

    /**
     * Returns the rv_content list of the child fragment at index tab: 0 is today's ranking and 1
     * the all-time one. That child must already have a view.
     */
    private static RecyclerView todayList(GuildMainFragment fragment, int tab) {
        return fragment.getChildFragmentManager().getFragments().get(tab).getView().findViewById(id.rv_contribution);
    }

    @Test
    public void chairmanGetsTheSettingsIconWithARedDot() {
        long chairman = user("13710000005", 0);
        long unionId = guild("红点公会", chairman, "needVerify", true);
        login("13710000006");
        // needVerify leaves this application pending; the call reports success through isResult.
        assertTrue(api().joinGuild(apply("想加入", unionId)).blockingFirst().isResult());
        login("13710000005");
        AppCompatActivity activity = host(new GuildMainFragment());
        View root = activity.findViewById(android.R.id.content);
        // Only once the chairman's data has loaded does the menu icon become a RedDotDrawable, so
        // the test waits for that.
        await(() -> ((android.widget.ImageView) root.findViewById(id.iv_guild_menu)).getDrawable() instanceof RedDotDrawable);
        RedDotDrawable dot = (RedDotDrawable) ((android.widget.ImageView) root.findViewById(id.iv_guild_menu)).getDrawable();
        assertTrue(ReflectionHelpers.<Boolean>getField(dot, "mShowRedPoint"));
        // seeing the applications clears the dot
        open(GuildApplyListActivity.class, null);
        assertFalse(ReflectionHelpers.<Boolean>getField(dot, "mShowRedPoint"));
        click(root, id.iv_guild_menu);
        // For the chairman, the menu icon starts GuildSettingActivity instead of the quit popup
        // that a member gets.
        Intent next = nextStarted(activity);
        assertEquals(GuildSettingActivity.class.getName(), next.getComponent().getClassName());
    }
}
