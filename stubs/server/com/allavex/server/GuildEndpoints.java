// Replacement backend server (a stand-in for the app's backend) for the app's tests and runs: guilds and rankings.
package com.allavex.server;

import com.allavex.server.AgentBearServer.Fail;
import com.allavex.server.AgentBearServer.Req;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.ToDoubleFunction;
import java.util.stream.Collectors;

import static com.allavex.server.AgentBearServer.obj;
import static com.allavex.server.AgentBearServer.page;
import static com.allavex.server.Store.bool;
import static com.allavex.server.Store.dbl;
import static com.allavex.server.Store.lng;
import static com.allavex.server.Store.pick;
import static com.allavex.server.Store.str;

/**
 * Guilds (tables unions, members, and unionApplies for join applications), the guild and personal
 * leaderboards, and the activity rankings. A user is in at most one union; the login answer and
 * the user module read the same members table. Activity standings come from the tables
 * unionActivityUnions (guilds taking part in a guild activity), unionActivityMembers (each
 * member's orders and contribution in it) and personalActivityUsers (each user's orders and
 * contribution in a personal activity). Contributions of a guild are the sums over its members.
 */
class GuildEndpoints {
    private static final double[] GRADES = {0, 10000, 50000, 200000, 1000000};
    private static final String[] GRADE_NAMES = {"青铜", "白银", "黄金", "铂金", "钻石"};
    private static final String CHAIRMAN = "CHAIRMAN";
    private static final String IN_APPLY = "IN_APPLY";
    private final Store mStore;

    private GuildEndpoints(Store store) {
        mStore = store;
    }

    static void register(AgentBearServer server) {
        GuildEndpoints g = new GuildEndpoints(server.store());
        server.route("GET", "/api/union/allRanking/page", r -> page(r, g.unionRows(null)));
        server.route("GET", "/api/union/page", r -> page(r, g.unionRows(r.q("unionName"))));
        server.route("GET", "/api/user/ranking/page", r -> page(r, g.userRows(r.q("nickname"))));
        server.route("GET", "/api/user/ranking/my", g::userMy);
        server.route("POST", "/api/union", g::create);
        server.route("GET", "/api/union/briefInfo", r -> g.brief(g.union(r.qLong("unionId"))));
        server.route("GET", "/api/union/info", g::info);
        server.route("GET", "/api/union/my", g::my);
        server.route("POST", "/api/union/apply", g::apply);
        server.route("PUT", "/api/union/quit", g::quit);
        server.route("GET", "/api/union/member/page", r -> page(r, g.memberRows(r.qLong("unionId"), "totalContribution", true)));
        server.route("GET", "/api/union/ranking/page", r -> page(r, g.memberRows(r.qLong("unionId"),
                "TODAY".equals(r.q("type")) ? "todayContribution" : "totalContribution", false)));
        server.route("PUT", "/api/union/member/kickOut", g::kickOut);
        server.route("GET", "/api/union/setting", g::setting);
        server.route("GET", "/api/union/setting/condition", r -> pick(g.adminUnion(r, r.qLong("unionId")),
                "allowJoin", "conditionConsume", "needCondition", "needVerify", "unionId"));
        server.route("PUT", "/api/union/joinCondition", g::joinCondition);
        server.route("PUT", "/api/union/notice", g::notice);
        server.route("PUT", "/api/union/avatar", g::avatar);
        server.route("GET", "/api/union/apply/page", g::applyPage);
        server.route("PUT", "/api/union/dealWithApply", g::deal);
        server.route("GET", "/api/activity/union/ranking/page", r -> page(r, g.actUnionRows(r.qLong("unionActivityId"))));
        server.route("GET", "/api/activity/union/ranking/my", g::actUnionMy);
        server.route("GET", "/api/activity/union/unionMemberRanking/page", r -> page(r,
                g.actMemberRows(r.qLong("unionActivityId"), r.qLong("unionId"))));
        server.route("GET", "/api/activity/personal/ranking/page", r -> page(r, g.actUserRows(r.qLong("personalActivityId"))));
        server.route("GET", "/api/activity/personal/ranking/my", g::actUserMy);
    }

    // ---- state helpers

    private JsonObject union(long unionId) {
        JsonObject union = mStore.find("unions", "unionId", unionId);
        if (union == null) {
            throw new Fail("公会不存在");
        }
        return union;
    }

    private JsonObject membership(long userId) {
        return mStore.find("members", "userId", userId);
    }

    private List<JsonObject> members(long unionId) {
        return mStore.where("members", "unionId", unionId);
    }

    private static double sum(List<JsonObject> rows, String field) {
        return rows.stream().mapToDouble(o -> dbl(o, field)).sum();
    }

    private double total(JsonObject union) {
        return sum(members(lng(union, "unionId")), "totalContribution");
    }

    /** Highest first; ties keep the table order. */
    private static <T> List<T> ranked(List<T> rows, ToDoubleFunction<T> measure) {
        List<T> sorted = new ArrayList<>(rows);
        sorted.sort(Comparator.comparingDouble(measure).reversed());
        return sorted;
    }

    private List<JsonObject> rankedUnions() {
        return ranked(mStore.table("unions"), this::total);
    }

    /** The union of the caller when the caller is its chairman; fails otherwise. */
    private JsonObject adminUnion(Req r, long unionId) {
        JsonObject m = membership(r.userId());
        if (m == null || lng(m, "unionId") != unionId || !CHAIRMAN.equals(str(m, "memberType"))) {
            throw new Fail("只有会长可以操作");
        }
        return union(unionId);
    }

    private List<JsonObject> pendingApplies(long unionId) {
        return mStore.where("unionApplies", "unionId", unionId).stream()
                .filter(a -> IN_APPLY.equals(str(a, "status"))).collect(Collectors.toList());
    }

    /** Adds the membership; the user's other pending applications end. */
    private void addMember(long unionId, long userId, String type) {
        for (JsonObject a : mStore.where("unionApplies", "userId", userId)) {
            if (IN_APPLY.equals(str(a, "status"))) {
                a.addProperty("status", "CANCELLED");
            }
        }
        mStore.insert("members", obj("unionMemberId", mStore.nextId(), "unionId", unionId, "userId", userId,
                "memberType", type, "createTime", System.currentTimeMillis(), "totalContribution", 0.0,
                "todayContribution", 0.0));
    }

    // ---- guild views

    /** GuildSimpleInfoBean */
    private JsonObject simple(JsonObject union) {
        JsonObject o = pick(union, "unionId", "unionName", "unionHeadImgUrl", "official", "maxMemberNum",
                "unionRewardRatio", "unionPercentage");
        o.addProperty("currentMemberNum", members(lng(union, "unionId")).size());
        o.addProperty("totalContribution", total(union));
        return o;
    }

    private List<JsonObject> unionRows(String name) {
        return rankedUnions().stream()
                .filter(u -> name == null || String.valueOf(str(u, "unionName")).contains(name))
                .map(this::simple).collect(Collectors.toList());
    }

    /** GuildBriefInfoBean: the simple fields, join conditions, grade, chairman, rank and catalog shares. */
    private JsonObject brief(JsonObject union) {
        JsonObject o = simple(union);
        for (String f : new String[]{"allowJoin", "needVerify", "needCondition", "conditionConsume", "catalogPercentageList"}) {
            o.add(f, union.get(f).deepCopy());
        }
        grade(o, total(union));
        o.addProperty("unionRanking", rankedUnions().indexOf(union) + 1);
        String chairman = "";
        for (JsonObject m : members(lng(union, "unionId"))) {
            if (CHAIRMAN.equals(str(m, "memberType"))) {
                chairman = str(mStore.user(lng(m, "userId")), "nickname");
            }
        }
        o.addProperty("chairmanName", chairman);
        return o;
    }

    /** The grade of a guild whose members' total contribution is total, also on the msg module's guild card. */
    static void grade(JsonObject o, double total) {
        int level = 0;
        while (level + 1 < GRADES.length && total >= GRADES[level + 1]) {
            level++;
        }
        o.addProperty("gradeLevel", level + 1);
        o.addProperty("gradeName", GRADE_NAMES[level]);
        o.addProperty("upgradeContribute", GRADES[Math.min(level + 1, GRADES.length - 1)]);
    }

    /** GuildInfoBean: the brief fields, notice, today's contribution and the guild activities it takes part in. */
    private Object info(Req r) {
        JsonObject union = union(r.qLong("unionId"));
        long unionId = lng(union, "unionId");
        JsonObject o = brief(union);
        JsonObject m = membership(r.userId());
        o.addProperty("inUnion", m != null && lng(m, "unionId") == unionId);
        o.addProperty("notice", str(union, "notice"));
        o.addProperty("todayContribution", sum(members(unionId), "todayContribution"));
        List<JsonObject> acts = new ArrayList<>();
        for (JsonObject p : mStore.where("unionActivityUnions", "unionId", unionId)) {
            JsonObject act = mStore.find("unionActivities", "unionActivityId", lng(p, "unionActivityId"));
            if (act != null) {
                acts.add(pick(act, "unionActivityId", "activityImgUrl"));
            }
        }
        o.add("activityInfoList", AgentBearServer.GSON.toJsonTree(acts));
        return o;
    }

    private Object my(Req r) {
        JsonObject m = membership(r.userId());
        boolean admin = m != null && CHAIRMAN.equals(str(m, "memberType"));
        boolean hasNew = admin && pendingApplies(lng(m, "unionId")).stream().anyMatch(a -> !bool(a, "seen"));
        return obj("inUnion", m != null, "platformUnionId", m == null ? 0 : lng(m, "unionId"), "admin", admin,
                "hasNewApply", hasNew);
    }

    /** Members by the measure, highest first; joinTime adds the join date, else createTime is 0. */
    private List<JsonObject> memberRows(long unionId, String measure, boolean joinTime) {
        union(unionId);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : ranked(members(unionId), o -> dbl(o, measure))) {
            JsonObject user = mStore.user(lng(m, "userId"));
            rows.add(obj("unionMemberId", lng(m, "unionMemberId"), "nickname", str(user, "nickname"),
                    "headAddress", str(user, "headAddress"), "userGradeLevel", lng(user, "gradeLevel"),
                    "memberType", str(m, "memberType"), "totalContribution", dbl(m, measure),
                    "createTime", joinTime ? lng(m, "createTime") : 0));
        }
        return rows;
    }

    // ---- guild actions

    /** Body {unionName}: refused when the caller is in a union, or the name is empty or taken. */
    private Object create(Req r) {
        long userId = r.userId();
        String name = str(r.body(), "unionName");
        name = name == null ? "" : name.trim();
        boolean ok = membership(userId) == null && !name.isEmpty()
                && mStore.find("unions", "unionName", name) == null;
        long unionId = 0;
        if (ok) {
            unionId = mStore.nextId();
            mStore.insert("unions", obj("unionId", unionId, "unionName", name,
                    "unionHeadImgUrl", mStore.placeholderUrl("union.png"), "official", false, "chairmanUserId", userId,
                    "notice", "", "allowJoin", true, "needVerify", false, "needCondition", false,
                    "conditionConsume", 0, "maxMemberNum", 50, "unionRewardRatio", 0.01, "unionPercentage", 0.01,
                    "catalogPercentageList", Collections.singletonList(obj("catalogName", "综合", "percentage", 100)),
                    "createTime", System.currentTimeMillis()));
            addMember(unionId, userId, CHAIRMAN);
        }
        return obj("result", ok, "unionId", unionId);
    }

    /**
     * Body {applyState: the applicant's message, unionId}. Refused when the caller is in a union,
     * the union takes nobody, the caller's spending is below its threshold, or it is full. With
     * needVerify the application waits for the chairman, else the caller joins now.
     */
    private Object apply(Req r) {
        JsonObject user = r.user();
        long userId = lng(user, "userId");
        JsonObject body = r.body();
        JsonObject union = mStore.find("unions", "unionId", lng(body, "unionId"));
        boolean ok = union != null && membership(userId) == null && bool(union, "allowJoin")
                && !(bool(union, "needCondition") && dbl(user, "consumeSum") < dbl(union, "conditionConsume"))
                && members(lng(union, "unionId")).size() < lng(union, "maxMemberNum");
        if (ok && bool(union, "needVerify")) {
            JsonObject pending = pendingApplies(lng(union, "unionId")).stream()
                    .filter(a -> lng(a, "userId") == userId).findFirst().orElse(null);
            if (pending == null) {
                pending = mStore.insert("unionApplies", obj("unionApplyId", mStore.nextId(), "unionId",
                        lng(union, "unionId"), "userId", userId, "status", IN_APPLY, "createTime", System.currentTimeMillis()));
            }
            pending.addProperty("applyText", str(body, "applyState"));
            pending.addProperty("seen", false);
        } else if (ok) {
            addMember(lng(union, "unionId"), userId, "MEMBER");
        }
        return obj("result", ok);
    }

    /** A member leaves; the chairman cannot. */
    private Object quit(Req r) {
        JsonObject m = membership(r.userId());
        boolean ok = m != null && !CHAIRMAN.equals(str(m, "memberType"));
        if (ok) {
            mStore.table("members").remove(m);
        }
        return obj("result", ok);
    }

    /** Body {unionId, memberIdSet}: refused when the set is empty, names a non-member or the chairman. */
    private Object kickOut(Req r) {
        JsonObject body = r.body();
        long unionId = lng(body, "unionId");
        adminUnion(r, unionId);
        Set<Long> ids = new HashSet<>();
        if (body.has("memberIdSet") && body.get("memberIdSet").isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray("memberIdSet")) {
                ids.add(e.getAsLong());
            }
        }
        List<JsonObject> kicked = members(unionId).stream()
                .filter(m -> ids.contains(lng(m, "unionMemberId"))).collect(Collectors.toList());
        boolean ok = !ids.isEmpty() && kicked.size() == ids.size()
                && kicked.stream().noneMatch(m -> CHAIRMAN.equals(str(m, "memberType")));
        if (ok) {
            mStore.table("members").removeAll(kicked);
        }
        return obj("result", ok);
    }

    private Object setting(Req r) {
        JsonObject union = adminUnion(r, r.qLong("unionId"));
        JsonObject o = pick(union, "allowJoin", "needCondition", "needVerify", "notice", "unionHeadImgUrl", "unionId", "unionName");
        o.addProperty("applyCount", pendingApplies(lng(union, "unionId")).size());
        return o;
    }

    private Object joinCondition(Req r) {
        JsonObject body = r.body();
        JsonObject union = adminUnion(r, lng(body, "unionId"));
        boolean ok = lng(body, "conditionConsume") >= 0;
        if (ok) {
            for (String f : new String[]{"allowJoin", "needVerify", "needCondition"}) {
                union.addProperty(f, bool(body, f));
            }
            union.addProperty("conditionConsume", lng(body, "conditionConsume"));
        }
        return obj("result", ok);
    }

    /** Body {notice, unionId}: 1 to 150 characters. */
    private Object notice(Req r) {
        JsonObject body = r.body();
        JsonObject union = adminUnion(r, lng(body, "unionId"));
        String notice = str(body, "notice");
        notice = notice == null ? "" : notice.trim();
        boolean ok = !notice.isEmpty() && notice.length() <= 150;
        if (ok) {
            union.addProperty("notice", notice);
        }
        return obj("result", ok);
    }

    private Object avatar(Req r) {
        JsonObject body = r.body();
        JsonObject union = adminUnion(r, lng(body, "unionId"));
        String url = str(body, "unionHeadImgUrl");
        if (url == null || url.isEmpty()) {
            throw new Fail("请选择头像");
        }
        union.addProperty("unionHeadImgUrl", url);
        return pick(union, "unionHeadImgUrl", "unionId");
    }

    /** Pending applications, oldest first; listing them marks them seen. */
    private Object applyPage(Req r) {
        long unionId = r.qLong("unionId");
        adminUnion(r, unionId);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : pendingApplies(unionId)) {
            a.addProperty("seen", true);
            JsonObject user = mStore.user(lng(a, "userId"));
            rows.add(obj("unionApplyId", lng(a, "unionApplyId"), "applyState", str(a, "applyText"),
                    "nickname", str(user, "nickname"), "headAddress", str(user, "headAddress"),
                    "consumeSum", dbl(user, "consumeSum")));
        }
        return page(r, rows);
    }

    /** Body {applyResult SUCCEEDED|FAILED, unionApplyId, unionId}; success needs a free place for an applicant in no union. */
    private Object deal(Req r) {
        JsonObject body = r.body();
        long unionId = lng(body, "unionId");
        JsonObject union = adminUnion(r, unionId);
        JsonObject apply = mStore.find("unionApplies", "unionApplyId", lng(body, "unionApplyId"));
        String result = str(body, "applyResult");
        boolean ok = apply != null && lng(apply, "unionId") == unionId && IN_APPLY.equals(str(apply, "status"));
        if (ok && "SUCCEEDED".equals(result)) {
            long userId = lng(apply, "userId");
            ok = membership(userId) == null && members(unionId).size() < lng(union, "maxMemberNum");
            if (ok) {
                addMember(unionId, userId, "MEMBER");
            }
        } else {
            ok &= "FAILED".equals(result);
        }
        if (ok) {
            apply.addProperty("status", result);
        }
        return obj("result", ok);
    }

    // ---- personal leaderboard

    private List<JsonObject> rankedUsers() {
        return ranked(mStore.table("users"), u -> dbl(u, "consumeSum"));
    }

    private String unionName(long userId) {
        JsonObject m = membership(userId);
        return m == null ? "" : str(union(lng(m, "unionId")), "unionName");
    }

    private List<JsonObject> userRows(String nickname) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : rankedUsers()) {
            if (nickname == null || String.valueOf(str(u, "nickname")).contains(nickname)) {
                JsonObject o = pick(u, "userId", "nickname", "headAddress", "gradeLevel", "gradeName", "consumeSum");
                o.addProperty("unionName", unionName(lng(u, "userId")));
                rows.add(o);
            }
        }
        return rows;
    }

    /** The caller's place in the personal leaderboard; the contribution is the spending. */
    private Object userMy(Req r) {
        JsonObject user = r.user();
        JsonObject m = membership(lng(user, "userId"));
        JsonObject o = pick(user, "userId", "nickname", "headAddress");
        o.addProperty("ranking", rankedUsers().indexOf(user) + 1);
        o.addProperty("totalContribution", dbl(user, "consumeSum"));
        o.addProperty("unionRewardRatio", m == null ? 0 : dbl(union(lng(m, "unionId")), "unionRewardRatio"));
        o.addProperty("userGradeLevel", lng(user, "gradeLevel"));
        o.addProperty("userGradeName", str(user, "gradeName"));
        return o;
    }

    // ---- activity rankings

    private JsonObject activity(String table, String idField, long id) {
        JsonObject act = mStore.find(table, idField, id);
        if (act == null) {
            throw new Fail("活动不存在");
        }
        return act;
    }

    /** The guild's orders and contribution in the activity: sums of its members' rows. */
    private JsonObject actUnionStanding(long actId, JsonObject union) {
        long unionId = lng(union, "unionId");
        List<JsonObject> rows = mStore.where("unionActivityMembers", "unionActivityId", actId).stream()
                .filter(o -> lng(o, "unionId") == unionId).collect(Collectors.toList());
        JsonObject o = pick(union, "unionId", "unionName", "unionHeadImgUrl", "official");
        o.addProperty("orderCountInAct", (int) sum(rows, "orderCount"));
        o.addProperty("totalContributionInAct", sum(rows, "totalContribution"));
        return o;
    }

    private List<JsonObject> actUnionRows(long actId) {
        activity("unionActivities", "unionActivityId", actId);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : mStore.where("unionActivityUnions", "unionActivityId", actId)) {
            rows.add(actUnionStanding(actId, union(lng(p, "unionId"))));
        }
        return ranked(rows, o -> dbl(o, "totalContributionInAct"));
    }

    /** The caller's guild in the activity; ranking 0 when it does not take part. */
    private Object actUnionMy(Req r) {
        long actId = r.qLong("unionActivityId");
        JsonObject act = activity("unionActivities", "unionActivityId", actId);
        JsonObject m = membership(r.userId());
        if (m == null) {
            throw new Fail("您还未加入公会");
        }
        JsonObject union = union(lng(m, "unionId"));
        JsonObject standing = actUnionStanding(actId, union);
        JsonObject o = simple(union);
        o.addProperty("ranking", actUnionRows(actId).indexOf(standing) + 1);
        o.addProperty("orderCount", lng(standing, "orderCountInAct"));
        o.addProperty("totalContribution", dbl(standing, "totalContributionInAct"));
        o.addProperty("spuId", lng(act, "spuId"));
        return o;
    }

    /** ActPersonalInfoBean rows ranked by contribution, with the ranking set. */
    private List<JsonObject> personRows(List<JsonObject> scores, long spuId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : ranked(scores, o -> dbl(o, "totalContribution"))) {
            JsonObject user = mStore.user(lng(s, "userId"));
            rows.add(obj("userId", lng(user, "userId"), "nickname", str(user, "nickname"),
                    "headAddress", str(user, "headAddress"), "userGradeLevel", lng(user, "gradeLevel"),
                    "userGradeName", str(user, "gradeName"), "orderCount", (int) dbl(s, "orderCount"),
                    "totalContribution", dbl(s, "totalContribution"), "spuId", spuId, "ranking", rows.size() + 1));
        }
        return rows;
    }

    /** The guild's current members in the guild activity, members without orders included. */
    private List<JsonObject> actMemberRows(long actId, long unionId) {
        JsonObject act = activity("unionActivities", "unionActivityId", actId);
        List<JsonObject> scores = new ArrayList<>();
        for (JsonObject m : members(unionId)) {
            List<JsonObject> rows = mStore.where("unionActivityMembers", "unionActivityId", actId).stream()
                    .filter(o -> lng(o, "userId") == lng(m, "userId") && lng(o, "unionId") == unionId)
                    .collect(Collectors.toList());
            scores.add(obj("userId", lng(m, "userId"), "orderCount", sum(rows, "orderCount"),
                    "totalContribution", sum(rows, "totalContribution")));
        }
        return personRows(scores, lng(act, "spuId"));
    }

    private List<JsonObject> actUserRows(long actId) {
        JsonObject act = activity("personalActivities", "personalActivityId", actId);
        return personRows(mStore.where("personalActivityUsers", "personalActivityId", actId), lng(act, "spuId"));
    }

    /** The caller in the personal activity; ranking 0 when the caller does not take part. */
    private Object actUserMy(Req r) {
        JsonObject user = r.user();
        long userId = lng(user, "userId");
        long actId = r.qLong("personalActivityId");
        JsonObject mine = actUserRows(actId).stream().filter(o -> lng(o, "userId") == userId).findFirst().orElse(null);
        if (mine == null) {
            mine = personRows(Collections.singletonList(obj("userId", userId)),
                    lng(activity("personalActivities", "personalActivityId", actId), "spuId")).get(0);
            mine.addProperty("ranking", 0);
        }
        return mine;
    }
}
