/*
 * Opens another user's home page by user id and checks the profile, the agent goods and the guild
 * invite offered from its title bar. Relations and memberships are added straight into the store
 * under its lock. UserStatusManager's guild flag is the state the invite action checks before
 * showing its popup. hasMsgModule gates the message assertions on whether the message endpoints
 * class is on the classpath.
 */
package com.allavex.market;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.allavex.main.manager.UserStatusManager;
import com.allavex.market.activity.UserIndexActivity;
import com.allavex.server.Store;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

public class UserIndexTest extends MarketTest {

    static UserIndexActivity open(long userId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserIndexActivity.class).putExtra("id", userId);
        return Robolectric.buildActivity(UserIndexActivity.class, intent).setup().get();
    }

    /**
     * Clicks the title bar's third child, which is the invite action on this page.
     */
    static void invite(UserIndexActivity page) throws Exception {
        ((ViewGroup) page.findViewById(R.id.title_bar)).getChildAt(2).performClick();
    }

    @Test
    public void anotherUsersPageShowsTheUserAndTheirAgentGoods() throws Exception {
        long other = login("13600000601");
        synchronized (server().store()) {
            JsonObject rel = new JsonObject();
            // Adds an active agent relation for goods 102 to the first user, so that user's page
            // lists exactly one agent good.
            rel.addProperty("agentRelId", server().store().nextId());
            rel.addProperty("userId", other);
            rel.addProperty("spuId", 102);
            rel.addProperty("agentState", true);
            server().store().insert("agentRels", rel);
        }
        // A second login makes the first user's page someone else's page.
        login("13600000602");
        UserIndexActivity page = open(other);
        View v = page.getWindow().getDecorView();
        RecyclerView goods = page.findViewById(R.id.rv_goods);
        await(() -> text(v, R.id.tv_name).equals("用户0601") && goods.getAdapter().getItemCount() == 1);
        assertEquals("Lv1", text(v, R.id.tv_level));
        assertEquals("未加入", text(v, R.id.tv_guild_name));

        // User 10001 is seeded as a member of the guild 熊猫公会.
        UserIndexActivity chairman = open(10001);
        await(() -> text(chairman.getWindow().getDecorView(), R.id.tv_guild_name).equals("熊猫公会"));
    }

    @Test
    public void inviteToGuildNeedsAGuildAndMakesAnInviteMessage() throws Exception {
        long outsider = login("13600000603");
        long me = login("13600000604");
        // With the local flag false, the invite is refused by a toast before any popup opens.
        UserStatusManager.saveInGuild(false);
        UserIndexActivity page = open(outsider);
        invite(page);
        awaitToast("尚未加入公会，无法邀请");

        synchronized (server().store()) {
            // Makes the current user a MEMBER of guild 20002, and the flag below is set to match.
            JsonObject member = new JsonObject();
            member.addProperty("unionMemberId", server().store().nextId());
            member.addProperty("unionId", 20002);
            member.addProperty("userId", me);
            member.addProperty("memberType", "MEMBER");
            server().store().insert("members", member);
        }
        UserStatusManager.saveInGuild(true);
        invite(page);
        View popup = window(R.id.et_invite_text);
        ((EditText) popup.findViewById(R.id.et_invite_text)).setText(" 来北极熊公会吧 ");
        click(popup.findViewById(R.id.tv_confirm));
        awaitToast("邀请成功");
        if (hasMsgModule()) {
            synchronized (server().store()) {
                JsonObject m = server().store().find("messages", "userId", outsider);
                assertEquals("UNION_INVITE", Store.str(m, "informMessageType"));
                assertEquals("来北极熊公会吧", Store.str(m, "contentBrief"));
                assertEquals(20002, Store.lng(m, "unionId"));
            }
        }

        // someone already in a guild cannot be invited
        UserIndexActivity chairman = open(10001);
        // User 10001 is already in a guild, so confirming the same popup ends in 邀请失败.
        invite(chairman);
        click(window(R.id.et_invite_text).findViewById(R.id.tv_confirm));
        awaitToast("邀请失败");
    }

    /**
     * Looks the class up by name, so these checks are skipped, and nothing fails to link, when it
     * is absent.
     */
    static boolean hasMsgModule() {
        try {
            Class.forName("com.allavex.server.MsgEndpoints");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
