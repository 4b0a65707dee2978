/*
 * Tests the personal and guild activity screens and the activities API against the in-process
 * server's store. It covers list rows, status labels, applying, the detail page and the server's
 * error messages. UI tests open a screen, await the rows, click, and then check both the view and
 * the store, so they pass only when screen and server agree. The last test calls the API directly
 * with blocking calls to pin down the status and apply rules.
 */
package com.allavex.find;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.allavex.find.activity.ActDetailActivity;
import com.allavex.find.activity.ActivitiesDetailActivity;
import com.allavex.find.api.ActivitiesApi;
import com.allavex.find.entity.ActBean;
import com.allavex.find.entity.ApplyActReqBean;
import com.allavex.find.router.FindRouterImpl;
import com.allavex.guild.activity.PersonalActRankActivity;
import com.allavex.main.base.NetWorkBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

public class FindActivitiesTest extends FindTestBase {

    /**
     * The exact tip a non-chairman must see after tapping a guild apply; tipShown compares the
     * popup's description to it.
     */
    private static final String CHAIRMAN_ONLY = "亲，只有公会会长可以报名公会活动哦~";
    private final FindRouterImpl mRouter = new FindRouterImpl();

    private static int applicants(String table, String key, long id) {
        // The count is taken while holding the store's monitor, so any server code locking the
        // same object cannot change it mid-read.
        synchronized (server().store()) {
            return server().store().where(table, key, id).size();
        }
    }

    /** A new guild with the phone's user as its chairman. */
    private static void chairman(String phone, long unionId) {
        long userId = login(phone);
        insert("unions", "unionId", unionId, "unionName", "测试公会" + unionId, "maxMemberNum", 10, "unionRewardRatio", 0.02);
        // The member id is unionId + 1 (29001 gives 29002). The guild and its CHAIRMAN row go
        // straight into the store rather than through the API.
        insert("members", "unionMemberId", unionId + 1, "unionId", unionId, "userId", userId, "memberType", "CHAIRMAN");
    }

    private static Callable<Boolean> tipShown() {
        // Polled by await: true once the latest popup is showing the chairman-only text; a null
        // popup just means not yet.
        return () -> {
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing() && CHAIRMAN_ONLY.equals(text(p.getContentView(), R.id.tv_describe));
        };
    }

    private RecyclerView list(Class<?> cls) throws Exception {
        AppCompatActivity screen = open(new Intent(RuntimeEnvironment.getApplication(), cls));
        RecyclerView rv = screen.findViewById(R.id.rv_my_personal);
        // Rows arrive asynchronously, so the list is returned only after at least one child is
        // laid out.
        await(() -> rv.getChildCount() > 0);
        return rv;
    }

    @Test
    public void personalActivitiesListAndApply() throws Exception {
        long userId = login("13820000001");
        RecyclerView rv = list(mRouter.getPersonalActivitiesClass());
        View open = row(rv, R.id.tv_activities_name, "T恤冲单赛");
        // The countdown is matched only as a prefix down to the hours, so minutes passing during
        // the test do not break it.
        assertTrue(text(open, R.id.tv_activities_time).startsWith("活动倒计时：5天23小时"));
        assertEquals(View.GONE, open.findViewById(R.id.tv_finished).getVisibility());
        // Rows are found by title, not position. An activity not yet open and a finished one both
        // show a label in tv_finished, and a finished one also hides its apply button.
        assertEquals("未开启", text(row(rv, R.id.tv_activities_name, "耳机预热赛"), R.id.tv_finished));
        View finished = row(rv, R.id.tv_activities_name, "蜂蜜月赛");
        assertEquals("已结束", text(finished, R.id.tv_finished));
        assertEquals(View.GONE, finished.findViewById(R.id.btn_sign_up).getVisibility());

        // The count is taken before the tap so the check is exactly one new row, not a fixed
        // total; the detail test also applies to 401.
        int before = applicants("personalActivityUsers", "personalActivityId", 401);
        TextView apply = open.findViewById(R.id.btn_sign_up);
        assertEquals("报名", apply.getText().toString());
        apply.performClick();
        // The label changes only after the server answers, so await polls; the button is then
        // disabled and the toast confirms.
        await(() -> "已报名".contentEquals(apply.getText()));
        assertFalse(apply.isEnabled());
        assertEquals("报名成功", toast());
        assertEquals(before + 1, applicants("personalActivityUsers", "personalActivityId", 401));
        assertNotNull(find("personalActivityUsers", "userId", userId));
        // bound again (a refresh of the rows) it stays applied; a second tap sends nothing
        rv.getAdapter().notifyDataSetChanged();
        idle();
        // The row is looked up again after the rebind, since the old TextView may have been reused
        // or replaced.
        TextView again = row(rv, R.id.tv_activities_name, "T恤冲单赛").findViewById(R.id.btn_sign_up);
        assertEquals("已报名", again.getText().toString());
        again.performClick();
        idle();
        assertEquals(before + 1, applicants("personalActivityUsers", "personalActivityId", 401));
    }

    @Test
    public void guildActivitiesApplyByMemberAndByChairman() throws Exception {
        // This user is not a chairman, so tapping apply must show the tip and add nothing to the
        // store.
        login("13900000002");
        RecyclerView rv = list(mRouter.getGuildActivitiesClass());
        int before = applicants("unionActivityUnions", "unionActivityId", 501);
        row(rv, R.id.tv_activities_name, "公会争霸赛").findViewById(R.id.btn_sign_up).performClick();
        await(tipShown());
        assertEquals(before, applicants("unionActivityUnions", "unionActivityId", 501));

        // A fresh chairman of guild 29001 gets a new list, so this apply succeeds and writes a
        // unionActivityUnions row for that guild.
        chairman("13820000002", 29001);
        RecyclerView rv2 = list(mRouter.getGuildActivitiesClass());
        TextView apply = row(rv2, R.id.tv_activities_name, "公会争霸赛").findViewById(R.id.btn_sign_up);
        apply.performClick();
        await(() -> "已报名".contentEquals(apply.getText()));
        assertNotNull(find("unionActivityUnions", "unionId", 29001));
        assertEquals("未开启", text(row(rv2, R.id.tv_activities_name, "公会夏季赛"), R.id.tv_finished));
    }

    @Test
    public void myActivitiesShowsBothTabs() throws Exception {
        login("13820000003");
        AppCompatActivity host = host();
        // The router is given a host activity, and the intent it starts is then opened as a real
        // screen.
        mRouter.toMyActivitiesActivity(host);
        AppCompatActivity screen = open(next(host));
        TabLayout tabs = screen.findViewById(R.id.tl_activities);
        assertEquals("个人活动", tabs.getTabAt(0).getText());
        assertEquals("公会活动", tabs.getTabAt(1).getText());
        // Both pages use the rv_my_personal id, so they are told apart by their position in the
        // pager.
        RecyclerView personal = page(screen.getSupportFragmentManager(), R.id.vp_activities, 0).findViewById(R.id.rv_my_personal);
        await(() -> row(personal, R.id.tv_activities_name, "蜂蜜月赛") != null);
        RecyclerView guild = page(screen.getSupportFragmentManager(), R.id.vp_activities, 1).findViewById(R.id.rv_my_personal);
        await(() -> row(guild, R.id.tv_activities_name, "公会夏季赛") != null);
    }

    @Test
    public void activityDetailShowsApplicantsGoodsAndApplies() throws Exception {
        login("13820000004");
        RecyclerView rv = list(mRouter.getPersonalActivitiesClass());
        row(rv, R.id.tv_activities_name, "T恤冲单赛").performClick();
        Intent intent = next((AppCompatActivity) rv.getContext());
        // The row click passes the activity kind and id as extras, and the detail screen is opened
        // from that same intent.
        assertEquals("personal", intent.getStringExtra("type"));
        assertEquals(401, intent.getLongExtra("personalActId", 0));
        ActDetailActivity detail = open(intent);
        TextView member = detail.findViewById(R.id.tv_activities_member);
        await(() -> "纯棉T恤".contentEquals(((TextView) detail.findViewById(R.id.tv_spu_name)).getText()));
        int before = applicants("personalActivityUsers", "personalActivityId", 401);
        // The count is read after the goods load, so the shown applicant number must match the
        // store's count before this user applies.
        assertEquals(String.valueOf(before), member.getText().toString());
        assertEquals("￥59", text(detail.getWindow().getDecorView(), R.id.tv_spu_price));
        assertEquals("￥99", text(detail.getWindow().getDecorView(), R.id.tv_spu_show_price));
        assertEquals("基础奖励5.9", text(detail.getWindow().getDecorView(), R.id.tv_base_reward));
        assertEquals("10%代理", text(detail.getWindow().getDecorView(), R.id.tv_agent));
        Button apply = detail.findViewById(R.id.btn_sign_up);
        assertTrue(apply.isEnabled());
        apply.performClick();
        await(() -> "已报名".contentEquals(apply.getText()));
        assertFalse(apply.isEnabled());
        assertEquals(before + 1, applicants("personalActivityUsers", "personalActivityId", 401));

        // opened again: the new applicant is counted and the button stays off
        ActDetailActivity again = open(intent);
        // A fresh detail screen must get the applied state and the new count from the server, not
        // from the first screen.
        Button applied = again.findViewById(R.id.btn_sign_up);
        await(() -> "已报名".contentEquals(applied.getText()));
        assertFalse(applied.isEnabled());
        assertEquals(String.valueOf(before + 1), text(again.getWindow().getDecorView(), R.id.tv_activities_member));

        // a guild activity: a member is told that only the chairman applies
        login("13900000002");
        AppCompatActivity host = host();
        ActDetailActivity.toGuildActDetail(host, 501);
        ActDetailActivity guild = open(next(host));
        Button guildApply = guild.findViewById(R.id.btn_sign_up);
        // Waiting until the button is enabled keeps the tap from landing before the detail has
        // loaded.
        await(guildApply::isEnabled);
        guildApply.performClick();
        await(tipShown());
    }

    @Test
    public void activityDetailLinksToTheGuildRankings() throws Exception {
        login("13820000005");
        AppCompatActivity host = host();
        ActDetailActivity.toPersonalActDetail(host, 401);
        ActDetailActivity detail = open(next(host));
        detail.findViewById(R.id.cl_activities_rank).performClick();
        // The rank screen must receive the same personal activity id the detail screen was opened
        // with.
        Intent rank = next(detail);
        assertEquals(PersonalActRankActivity.class.getName(), rank.getComponent().getClassName());
        assertEquals(401, rank.getLongExtra("personalActId", 0));
    }

    @Test
    public void oldActivitiesDetailOpensByIntent() throws Exception {
        // Opened with no extras, the screen must still start and keep its apply button disabled.
        ActivitiesDetailActivity screen = open(new Intent(RuntimeEnvironment.getApplication(), ActivitiesDetailActivity.class));
        assertFalse(screen.isFinishing());
        assertFalse(screen.findViewById(R.id.btn_sign_up).isEnabled());
    }

    @Test
    public void activityStatusFollowsTheTimeAndApplyRules() {
        // Three activities are placed around now, all on goods 101: 491 opens in one hour, 492
        // began a minute ago and ends in one hour, and 493 ended a minute ago.
        long now = System.currentTimeMillis();
        insert("personalActivities", "personalActivityId", 491, "activityTitle", "将开", "beginTime", now + 3600000, "endTime", now + 7200000, "spuId", 101);
        insert("personalActivities", "personalActivityId", 492, "activityTitle", "进行", "beginTime", now - 60000, "endTime", now + 3600000, "spuId", 101);
        insert("personalActivities", "personalActivityId", 493, "activityTitle", "已完", "beginTime", now - 7200000, "endTime", now - 60000, "spuId", 101);
        ActivitiesApi api = NetWorkBase.getService(ActivitiesApi.class);
        login("13820000006");
        String statuses = "";
        // Only ids above 490 are checked, so other rows in the list are ignored; the expected
        // string fixes their order as 491, 492, 493.
        for (ActBean b : api.getPersonalActivitiesList(1, 10).blockingFirst().getRecords()) {
            if (b.getPersonalActivityId() > 490) {
                statuses += b.getActivityStatus() + " ";
                // A countdown is positive only for the running activity, and no countdown exceeds
                // one hour, since 492 ends 3600000 ms after now.
                assertEquals(b.getActivityStatus().equals("PROCESS"), b.getCountDownStamp() > 0);
                assertTrue(b.getCountDownStamp() <= 3600000);
            }
        }
        assertEquals("UNOPEN PROCESS FINISHED ", statuses);
        // Each refusal reaches the caller as a RuntimeException carrying the server's message,
        // which applyError returns.
        assertEquals("活动尚未开始", applyError(api, 491, true));
        assertEquals("活动已结束", applyError(api, 493, true));
        assertTrue(api.applyPersonalAct(req(492, true)).blockingFirst().isResult());
        // A second apply to 492 is refused, which shows the first apply was recorded.
        assertEquals("已报名该活动", applyError(api, 492, true));
        assertEquals("活动不存在", applyError(api, 499, true));
        // guilds: anyone but a chairman (here a user in no guild) gets the exact message
        assertEquals("只能由会长申请报名", applyError(api, 501, false));
        // From here on the user is chairman of 29011, so guild calls pass the role check and reach
        // the time and duplicate rules.
        chairman("13820000007", 29011);
        assertEquals("活动尚未开始", applyError(api, 502, false));
        assertTrue(api.applyGuildAct(req(501, false)).blockingFirst().isResult());
        assertEquals("已报名该活动", applyError(api, 501, false));
        // After the apply, the guild detail reports 501 as signed for this user.
        assertTrue(api.getGuildActDetail(501).blockingFirst().isSign());
    }

    /**
     * Fills only the id field of the chosen kind and leaves the other unset.
     */
    private static ApplyActReqBean req(long id, boolean personal) {
        ApplyActReqBean req = new ApplyActReqBean();
        if (personal) {
            req.setPersonalActivityId(id);
        } else {
            req.setUnionActivityId(id);
        }
        return req;
    }

    /**
     * fail() throws AssertionError, which is not a RuntimeException, so a call that unexpectedly
     * succeeds fails the test instead of returning a message.
     */
    private static String applyError(ActivitiesApi api, long id, boolean personal) {
        try {
            (personal ? api.applyPersonalAct(req(id, true)) : api.applyGuildAct(req(id, false))).blockingFirst();
            fail();
            return null;
        } catch (RuntimeException e) {
            return e.getMessage();
        }
    }
}
