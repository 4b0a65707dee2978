package com.allavex.guild;

import com.allavex.guild.entity.GuildCreateReqBean;
import com.allavex.guild.entity.GuildDealApplyReqBean;
import com.allavex.guild.entity.GuildKickMemberReqBean;
import com.allavex.guild.entity.GuildNoticeReqBean;
import com.allavex.guild.entity.GuildSimpleInfoBean;
import com.allavex.guild.entity.PersonalSimpleInfoBean;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.reactivex.Flowable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The server's guild rules, through the app's GuildApi. */
public class GuildRulesTest extends GuildTestBase {

    private static boolean join(long unionId) {
        return api().joinGuild(apply("", unionId)).blockingFirst().isResult();
    }

    private static boolean kick(long unionId, Long... memberIds) {
        GuildKickMemberReqBean bean = new GuildKickMemberReqBean();
        bean.setUnionId(unionId);
        bean.setMemberIdSet(Arrays.asList(memberIds));
        return api().kickOutMember(bean).blockingFirst().isResult();
    }

    private static boolean create(String name) {
        GuildCreateReqBean bean = new GuildCreateReqBean();
        bean.setUnionName(name);
        return api().createGuild(bean).blockingFirst().isResult();
    }

    /** The data of the phone-code login answer, asked for over plain HTTP. */
    private static JsonObject phoneLogin(String phone) throws Exception {
        new URL(server().baseUrl() + "api/customer/sendCode?phone=" + phone).openStream().close();
        HttpURLConnection http = (HttpURLConnection) new URL(server().baseUrl() + "api/login/phonelogin").openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        http.getOutputStream().write(("{\"phoneNum\":\"" + phone + "\",\"captcha\":\"" + server().lastCode(phone) + "\"}")
                .getBytes(StandardCharsets.UTF_8));
        try (Reader in = new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("data");
        }
    }

    private static String error(Flowable<?> call) {
        try {
            call.blockingFirst();
        } catch (RuntimeException e) {
            return (e.getCause() != null ? e.getCause() : e).getMessage();
        }
        fail("no error");
        return null;
    }

    @Test
    public void applyChecksAllowJoinThresholdAndCapacity() throws Exception {
        long closed = guild("闭门公会", user("13750000001", 0), "allowJoin", false);
        long full = guild("满员公会", user("13750000002", 0), "maxMemberNum", 1);
        long strict = guild("高门槛公会", user("13750000003", 0), "needCondition", true, "conditionConsume", 1000);
        long open = guild("开门公会", user("13750000004", 0));
        user("13750000005", 999);
        login("13750000005");
        assertFalse(join(closed));
        assertFalse(join(full));
        assertFalse(join(strict));
        assertFalse(join(99999));
        user("13750000005", 1000);
        assertTrue(join(strict));
        // already in a guild
        assertFalse(join(open));
        assertFalse(create("新公会"));
        assertTrue(api().getGuildCurrentUserInfo().blockingFirst().isInUnion());
        assertEquals(strict, api().getGuildCurrentUserInfo().blockingFirst().getPlatformUnionId());
        // the login answer reads the same membership
        JsonObject answer = phoneLogin("13750000005");
        assertTrue(answer.get("inUnion").getAsBoolean());
        assertEquals(strict, answer.get("platformUnionId").getAsLong());

        login("13750000006");
        assertFalse(create("熊猫公会"));
        assertFalse(create(" "));
        assertTrue(create("新公会"));
    }

    @Test
    public void onlyTheChairmanManagesAndNeverLeavesOrIsKicked() {
        long chairman = user("13750000007", 0);
        long unionId = guild("规矩公会", chairman);
        long chairmanMemberId = row("members", "userId", chairman).get("unionMemberId").getAsLong();
        long memberId = member(unionId, user("13750000008", 0), "MEMBER", 0, 0);
        long strangerId = member(20002, user("13750000009", 0), "MEMBER", 0, 0);

        login("13750000008");
        assertEquals("只有会长可以操作", error(api().getGuildSettingInfo(unionId)));
        assertEquals("只有会长可以操作", error(api().kickOutMember(new GuildKickMemberReqBean())));
        GuildNoticeReqBean notice = new GuildNoticeReqBean();
        notice.setUnionId(unionId);
        notice.setNotice("我来改");
        assertEquals("只有会长可以操作", error(api().setGuildNotice(notice)));
        assertFalse(api().getGuildCurrentUserInfo().blockingFirst().isAdmin());

        login("13750000007");
        assertTrue(api().getGuildCurrentUserInfo().blockingFirst().isAdmin());
        assertFalse(kick(unionId));
        assertFalse(kick(unionId, chairmanMemberId));
        assertFalse(kick(unionId, strangerId));
        assertFalse(api().quitGuild().blockingFirst().isResult());
        GuildDealApplyReqBean deal = new GuildDealApplyReqBean();
        deal.setUnionId(unionId);
        deal.setUnionApplyId(12345);
        deal.setApplyResult("SUCCEEDED");
        assertFalse(api().dealWithApply(deal).blockingFirst().isResult());
        assertTrue(kick(unionId, memberId));
        assertEquals(1, api().getGuildBriefInfo(unionId).blockingFirst().getCurrentMemberNum());

        login("13750000009");
        assertTrue(api().quitGuild().blockingFirst().isResult());
        assertFalse(api().getGuildCurrentUserInfo().blockingFirst().isInUnion());
    }

    @Test
    public void approvingNeedsAFreePlace() {
        long unionId = guild("小公会", user("13750000010", 0), "needVerify", true, "maxMemberNum", 2);
        login("13750000011");
        assertTrue(join(unionId));
        assertTrue(join(unionId));
        login("13750000012");
        assertTrue(join(unionId));
        login("13750000010");
        List<Long> ids = Arrays.asList(row("unionApplies", "userId", user("13750000011", 0)).get("unionApplyId").getAsLong(),
                row("unionApplies", "userId", user("13750000012", 0)).get("unionApplyId").getAsLong());
        assertEquals(2, api().getGuildSettingInfo(unionId).blockingFirst().getApplyCount());
        GuildDealApplyReqBean deal = new GuildDealApplyReqBean();
        deal.setUnionId(unionId);
        deal.setApplyResult("SUCCEEDED");
        deal.setUnionApplyId(ids.get(0));
        assertTrue(api().dealWithApply(deal).blockingFirst().isResult());
        assertFalse(api().dealWithApply(deal).blockingFirst().isResult());
        deal.setUnionApplyId(ids.get(1));
        assertFalse(api().dealWithApply(deal).blockingFirst().isResult());
        assertEquals(1, api().getGuildSettingInfo(unionId).blockingFirst().getApplyCount());
    }

    @Test
    public void rankingsFollowContribution() {
        guild("零贡献公会", user("13750000016", 0));
        List<GuildSimpleInfoBean> guilds = api().getGuildRankList(1, 100).blockingFirst().getRecords();
        for (int i = 0; i < guilds.size(); i++) {
            assertTrue(i == 0 || guilds.get(i - 1).getTotalContribution() >= guilds.get(i).getTotalContribution());
        }
        for (int i : new int[]{0, guilds.size() - 1}) {
            assertEquals(i + 1, api().getGuildBriefInfo(guilds.get(i).getUnionId()).blockingFirst().getUnionRanking());
        }
        assertEquals(Collections.singletonList("熊猫公会"), names(api().getGuildSearchList("熊猫", 1, 20).blockingFirst().getRecords()));
        long graded = guild("等级公会", user("13750000014", 0));
        member(graded, user("13750000015", 0), "MEMBER", 60000, 0);
        assertEquals("Lv3 黄金 200000", grade(graded));

        login("13750000013");
        List<PersonalSimpleInfoBean> users = api().getPersonalRankList(1, 1000).blockingFirst().getRecords();
        for (int i = 1; i < users.size(); i++) {
            assertTrue(users.get(i - 1).getConsumeSum() >= users.get(i).getConsumeSum());
        }
        int mine = api().getUserRankInfo().blockingFirst().getRanking();
        assertEquals("用户0013", users.get(mine - 1).getNickname());
    }

    private static List<String> names(List<GuildSimpleInfoBean> guilds) {
        return Arrays.asList(guilds.stream().map(GuildSimpleInfoBean::getUnionName).toArray(String[]::new));
    }

    private static String grade(long unionId) {
        com.allavex.guild.entity.GuildBriefInfoBean brief = api().getGuildBriefInfo(unionId).blockingFirst();
        return "Lv" + brief.getGradeLevel() + " " + brief.getGradeName() + " " + (long) brief.getUpgradeContribute();
    }
}
