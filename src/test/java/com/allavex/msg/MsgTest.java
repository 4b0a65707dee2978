/*
 * Covers the message center, the notice list, guild invite details and the account-change list.
 * The tests read the same data both through the screens and directly through MsgApi. Messages
 * reach the store two ways: message inserts one of a given kind, and withdraw runs a whole
 * withdrawal whose wallet endpoints post a WITHDRAW_SUCCESS. unread reads one type's count from
 * the count list, which is how the tests show that fetching a list page marks exactly the returned
 * messages as read.
 */
package com.allavex.msg;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.allavex.find.FindTestBase;
import com.allavex.main.manager.UserStatusManager;
import com.allavex.market.activity.ChatListActivity;
import com.allavex.msg.activity.AccountChangeActivity;
import com.allavex.msg.activity.InformActivity;
import com.allavex.msg.activity.InviteDetailActivity;
import com.allavex.msg.activity.MsgDetailActivity;
import com.allavex.msg.api.MsgApi;
import com.allavex.msg.entity.MsgCenterBean;
import com.allavex.msg.router.MsgRouterImpl;
import com.allavex.main.base.NetWorkBase;
import com.allavex.server.MsgEndpoints;
import com.allavex.server.UserEndpoints;
import com.allavex.user.api.PersonApi;
import com.allavex.user.entity.BindAlipayReqBean;
import com.allavex.user.entity.PasswordReqBean;
import com.allavex.user.entity.WithdrawReqBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static com.allavex.server.AgentBearServer.obj;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MsgTest extends FindTestBase {

    /** A message of a kind no endpoint of the replacement server makes (notices, rewards, a failed payout). */
    private static void message(long userId, String kind, String title) {
        // Holds the store's lock, as every direct store write in these tests does.
        synchronized (server().store()) {
            MsgEndpoints.addMessage(server().store(), userId, kind, obj("title", title, "contentBrief", title + "的内容"));
        }
    }

    /** Logs the phone's user in and withdraws through the user module's wallet endpoints, which post a WITHDRAW_SUCCESS. */
    private static long withdraw(String phone, double money) {
        long userId = login(phone);
        synchronized (server().store()) {
            // Credits exactly the amount to be withdrawn, so the withdrawal at the end has the
            // balance it needs.
            UserEndpoints.reward(server().store(), userId, money, "ORDER_REWARD", "订单奖励", false);
        }
        PersonApi api = NetWorkBase.getService(PersonApi.class);
        // Requests a code so that lastCode(phone) has one to bind the Alipay account with.
        api.getWalletVerifyCode().blockingFirst();
        api.bindAlipayAccount(new BindAlipayReqBean("bear@example.com", "熊大", server().lastCode(phone))).blockingFirst();
        PasswordReqBean pwd = new PasswordReqBean();
        pwd.setPassword("123456");
        pwd.setConfirmPassword("123456");
        // The password is set with a matching confirmation, and the same value is then sent as the
        // withdrawal's wallet password.
        api.setPassword(pwd).blockingFirst();
        WithdrawReqBean req = new WithdrawReqBean();
        req.setWalletPassword("123456");
        req.setWithdrawMoney(money);
        api.withdrawAlipay(req).blockingFirst();
        return userId;
    }

    /**
     * Returns the unread count as text so it compares directly with badge text. Returns null when
     * the type is not in the count list.
     */
    private static String unread(String type) {
        for (MsgCenterBean b : NetWorkBase.getService(MsgApi.class).getMsgCountList().blockingFirst()) {
            if (b.getMessageType().equals(type)) {
                return String.valueOf(b.getUnreadCount());
            }
        }
        return null;
    }

    private static RecyclerView list(Class<?> cls, int id) throws Exception {
        return open(new Intent(RuntimeEnvironment.getApplication(), cls)).findViewById(id);
    }

    @Test
    public void messageCenterShowsUnreadCounts() throws Exception {
        // One withdrawal yields one account change, and the two COMMON messages yield two notices.
        long userId = withdraw("13830000001", 5);
        message(userId, "COMMON", "通知一");
        message(userId, "COMMON", "通知二");
        AppCompatActivity host = host();
        new MsgRouterImpl().startMsgActivity(host);
        AppCompatActivity center = open(next(host));
        RecyclerView rv = center.findViewById(R.id.rv_msg_main);
        await(() -> rv.getChildAt(0).findViewById(R.id.tv_amount).getVisibility() == View.VISIBLE);
        assertEquals("通知消息", text(rv.getChildAt(0), R.id.tv_title));
        // The rows run notices (2), then account changes (1), then customer service at index 2,
        // whose badge stays GONE.
        assertEquals("2", text(rv.getChildAt(0), R.id.tv_amount));
        assertEquals("1", text(rv.getChildAt(1), R.id.tv_amount));
        assertEquals(View.GONE, rv.getChildAt(2).findViewById(R.id.tv_amount).getVisibility());
        rv.getChildAt(0).performClick();
        assertEquals(InformActivity.class.getName(), next(center).getComponent().getClassName());
        // the customer service entry opens the chats
        rv.getChildAt(2).performClick();
        ChatListActivity chats = open(next(center));
        assertNotNull(chats.getSupportFragmentManager().findFragmentById(R.id.fl_container));
    }

    @Test
    public void informListOpensMessageDetailAndInvite() throws Exception {
        login("13900000002");
        RecyclerView rv = list(InformActivity.class, R.id.rv_inform);
        await(() -> row(rv, R.id.tv_news_title, "系统通知") != null);
        View invite = row(rv, R.id.tv_news_title, "公会邀请");
        assertEquals("光头强邀请你加入北极熊公会", text(invite, R.id.tv_news_detail));
        // The time is 今天 or 昨天 followed by the hour and minute, joined by full-width colons.
        assertTrue(text(invite, R.id.tv_news_time).matches("(今天|昨天)：\\d\\d：\\d\\d"));
        // what the list showed is read now
        assertEquals("0", unread("INFORM"));

        row(rv, R.id.tv_news_title, "系统通知").performClick();
        Intent intent = next((AppCompatActivity) rv.getContext());
        assertEquals("COMMON", intent.getStringExtra("msgType"));
        MsgDetailActivity detail = open(intent);
        WebView web = detail.findViewById(R.id.web_view);
        // The detail page loads the common-message URL with messageId 95002 and the current login
        // token.
        assertEquals("https://h5host.example/#/message/common?messageId=95002&token=" + UserStatusManager.getToken(),
                shadowOf(web).getLastLoadedUrl());

        invite.performClick();
        Intent toInvite = next((AppCompatActivity) rv.getContext());
        assertEquals(InviteDetailActivity.class.getName(), toInvite.getComponent().getClassName());
        // The invite row passes its message id, 95001, as the "msgId" extra.
        assertEquals(95001, toInvite.getLongExtra("msgId", 0));
    }

    @Test
    public void guildInviteDetailShowsTheGuild() throws Exception {
        // The intent is built before login and reused for both users. Message 95001 is shown to
        // the first user only.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InviteDetailActivity.class).putExtra("msgId", 95001L);
        login("13900000002");
        InviteDetailActivity screen = open(intent);
        View root = screen.getWindow().getDecorView();
        await(() -> "北极熊公会".equals(text(root, R.id.tv_guild_name)));
        assertEquals("公会邀请", text(root, R.id.tv_invite_title));
        assertEquals("光头强", text(root, R.id.tv_leader_name));
        assertEquals("1/30", text(root, R.id.tv_guild_number));
        assertEquals("3.00%", text(root, R.id.tv_addition));
        assertTrue(text(root, R.id.tv_guild_level).startsWith("Lv"));

        // another user's message is not shown to this one
        login("13830000002");
        InviteDetailActivity other = open(intent);
        await(() -> "消息不存在".equals(toast()));
        // For the second user the screen reports 消息不存在 and leaves the guild name empty.
        assertEquals("", text(other.getWindow().getDecorView(), R.id.tv_guild_name));
    }

    @Test
    public void accountChangesAfterAWithdrawal() throws Exception {
        long userId = withdraw("13830000003", 12.5);
        message(userId, "WITHDRAW_FAIL", "提现失败");
        RecyclerView rv = list(AccountChangeActivity.class, R.id.rv_account_change);
        await(() -> row(rv, R.id.tv_account_title, "提现失败") != null);
        // Two rows: the WITHDRAW_SUCCESS posted by withdraw plus the added WITHDRAW_FAIL.
        assertEquals(2, count(rv));
        ImageView ok = row(rv, R.id.tv_account_title, "提现成功").findViewById(R.id.iv_account_status);
        assertEquals(R.mipmap.news_success, shadowOf(ok.getDrawable()).getCreatedFromResId());
        // The 12.5 is shown with two decimals as 12.50元, followed by the bound account.
        assertEquals("12.50元已提现至支付宝bear@example.com", text(row(rv, R.id.tv_account_title, "提现成功"), R.id.tv_account_detail));

        // someone with no changes gets an empty list
        login("13830000004");
        RecyclerView empty = list(AccountChangeActivity.class, R.id.rv_account_change);
        idle();
        // With no records, the list's only child is the empty-page view.
        await(() -> empty.getChildCount() == 1);
        assertTrue(empty.getChildAt(0).findViewById(R.id.tv_empty_page) != null);
    }

    @Test
    public void listPagesMarkWhatTheyReturnAsRead() {
        long userId = login("13830000005");
        assertEquals("0", unread("INFORM"));
        for (int i = 0; i < 3; i++) {
            // ACTIVITY_REWARD messages are counted under INFORM, and REWARD_TO_ACCOUNT under
            // ACCOUNT_CHANGE.
            message(userId, "ACTIVITY_REWARD", "奖励" + i);
        }
        message(userId, "REWARD_TO_ACCOUNT", "赏金入账");
        assertEquals("3", unread("INFORM"));
        assertEquals("1", unread("ACCOUNT_CHANGE"));
        MsgApi api = NetWorkBase.getService(MsgApi.class);
        // Page 1 with size 2 returns the newest first (奖励2) and marks both returned messages read:
        // 3 − 2 = 1 unread.
        assertEquals("奖励2", api.getInformList(1, 2).blockingFirst().getRecords().get(0).getTitle());
        assertEquals("1", unread("INFORM"));
        // Page 2 holds the one notice left, and page 3 is empty. INFORM drops to 0 while
        // ACCOUNT_CHANGE stays at 1, because only the notice list was fetched.
        assertEquals(1, api.getInformList(2, 2).blockingFirst().getRecords().size());
        assertTrue(api.getInformList(3, 2).blockingFirst().getRecords().isEmpty());
        assertEquals("0", unread("INFORM"));
        assertEquals("1", unread("ACCOUNT_CHANGE"));
        // other users see none of them
        login("13830000006");
        // The new user's account-change list is empty, even though the previous user has one
        // account change.
        assertTrue(api.getAccountChangeList(1, 10).blockingFirst().getRecords().isEmpty());
    }
}
